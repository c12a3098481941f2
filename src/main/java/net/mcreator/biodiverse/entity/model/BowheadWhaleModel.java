/*
 * Supplies the bowhead's GeckoLib resources and layers procedural motion over its keyframes. Each
 * frame it offsets the body 40 along Z and rolls it by 2.5 times the smoothed tilt. It then turns
 * and pitches the head, body and three tail bones from the interpolated yaw and pitch. All five
 * bones must be present for this pass to run.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.BowheadWhaleEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class BowheadWhaleModel extends GeoModel<BowheadWhaleEntity> {
	@Override
	public ResourceLocation getAnimationResource(BowheadWhaleEntity entity) {
		return new ResourceLocation("biodiverse", "animations/bowheadwhale.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BowheadWhaleEntity entity) {
		return new ResourceLocation("biodiverse", "geo/bowheadwhale.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BowheadWhaleEntity entity) {
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
	
		private static final float[] bodyX = {0f, 3f, 0f, -3f, 0f};
	private static final float[] tailX = {0f, 5f, 0f, -5f, 0f};
	private static final float[] tail2X = {0f, 7f, 0f, -7f, 0f};
	private static final float[] tail3X = {0f, 9f, 0f, -9f, 0f};
	private static final float[] headX = {0f, -2f, 0f, 2f, 0f};

	@Override
	public void setCustomAnimations(BowheadWhaleEntity whale, long instanceId,
			AnimationState<BowheadWhaleEntity> state) {
		// The base animation is applied first, and the values set below override it on these bones
		// for the frame.
		super.setCustomAnimations(whale, instanceId, state);
		LivingEntity entity = state.getAnimatable();
		if (entity == null) return;

		var head = this.getAnimationProcessor().getBone("headrot");
		var body = this.getAnimationProcessor().getBone("bowhead");
		var tail = this.getAnimationProcessor().getBone("tailrot");
		var tail2 = this.getAnimationProcessor().getBone("tailrot2");
		var tail3 = this.getAnimationProcessor().getBone("tailrot3");
		if (body == null || tail == null || tail2 == null || tail3 == null || head == null) return;

		body.setPosZ(40.f);
		// Previous and current tick values are blended by the frame's partial tick to avoid
		// stepping at tick boundaries.
		float partialTick = Minecraft.m_91087_().getPartialTick();
		float interpolatedYaw = Mth.m_14179_(partialTick, whale.prevYawDelta, whale.yawDelta);
		float interpolatedPitch = Mth.m_14179_(partialTick, whale.prevPitchValue, whale.pitchValue);
		float smoothedZTilt = Mth.m_14179_(partialTick, whale.prevZTilt, whale.zTilt);
		
		body.setRotZ((float) Math.toRadians(smoothedZTilt * 2.5f));
		// The head counter-turns at twice the yaw delta. A yaw delta of 5 gives head −10°, body
		// 9°, tail 15°, tail2 12.5° and tail3 7.5°.
		head.setRotY((float) Math.toRadians(-interpolatedYaw * 2f));
		body.setRotY((float) Math.toRadians(interpolatedYaw * 1.8f));
		tail.setRotY((float) Math.toRadians(interpolatedYaw * 3f));
		tail2.setRotY((float) Math.toRadians(interpolatedYaw * 2.5f));
		tail3.setRotY((float) Math.toRadians(interpolatedYaw * 1.5f));
		// Head and body tip against the pitch and the tail with it. A pitch of 10 gives −5° for
		// the head and body, and 8°, 3° and 2° down the tail.
		head.setRotX((float) Math.toRadians(-interpolatedPitch * 0.5f));
		body.setRotX((float) Math.toRadians(-interpolatedPitch * 0.5f)); 
		tail.setRotX((float) Math.toRadians(interpolatedPitch * 0.8f));
		tail2.setRotX((float) Math.toRadians(interpolatedPitch * 0.3f));
		tail3.setRotX((float) Math.toRadians(interpolatedPitch * 0.2f));
	}
}

/*
 * Supplies the beluga's GeckoLib resources and adds procedural bending on top of its keyframe
 * animation. Each frame, after the base animation runs, the body is repositioned and tilted.
 * Smoothed turn and pitch values from the entity then swing the head against the turn and the
 * three tail bones with it. The head, body and three tail bones must all exist, or the extra
 * motion is skipped.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.BelugaWhaleEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class BelugaWhaleModel extends GeoModel<BelugaWhaleEntity> {
	@Override
	public ResourceLocation getAnimationResource(BelugaWhaleEntity entity) {
		return new ResourceLocation("biodiverse", "animations/belugawhale.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BelugaWhaleEntity entity) {
		return new ResourceLocation("biodiverse", "geo/belugawhale.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BelugaWhaleEntity entity) {
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
	
		private static final float[] bodyX = {0f, 3f, 0f, -3f, 0f};
	private static final float[] tailX = {0f, 5f, 0f, -5f, 0f};
	private static final float[] tail2X = {0f, 7f, 0f, -7f, 0f};
	private static final float[] tail3X = {0f, 9f, 0f, -9f, 0f};
	private static final float[] headX = {0f, -2f, 0f, 2f, 0f};

	@Override
	public void setCustomAnimations(BelugaWhaleEntity whale, long instanceId,
			AnimationState<BelugaWhaleEntity> state) {
		// The base animation runs first, so the rotations set below replace whatever it left on
		// these bones for this frame.
		super.setCustomAnimations(whale, instanceId, state);
		LivingEntity entity = state.getAnimatable();
		if (entity == null) return;

		var head = this.getAnimationProcessor().getBone("headrot");
		var body = this.getAnimationProcessor().getBone("belugabody");
		var tail = this.getAnimationProcessor().getBone("tailrot");
		var tail2 = this.getAnimationProcessor().getBone("tailrot2");
		var tail3 = this.getAnimationProcessor().getBone("tailrot3");
		// A geometry file missing any of these five bones leaves the keyframe pose untouched
		// rather than failing.
		if (body == null || tail == null || tail2 == null || tail3 == null || head == null) return;

		body.setPosZ(1.f);
		body.setPosY(-3.f);
		// The entity stores last-tick and current-tick values. Each is blended by the frame's
		// partial tick, so the bend moves smoothly between ticks.
		float partialTick = Minecraft.m_91087_().getPartialTick();
		float interpolatedYaw = Mth.m_14179_(partialTick, whale.prevYawDelta, whale.yawDelta);
		float interpolatedPitch = Mth.m_14179_(partialTick, whale.prevPitchValue, whale.pitchValue);
		float smoothedZTilt = Mth.m_14179_(partialTick, whale.prevZTilt, whale.zTilt);
		body.setRotZ((float) Math.toRadians(smoothedZTilt));

		// The turn multipliers are in degrees per unit of yaw delta. A yaw delta of 5 gives head
		// −15°, body 14°, tail 15°, tail2 12.5° and tail3 7.5°, so the head turns against the
		// body.
		head.setRotY((float) Math.toRadians(-interpolatedYaw * 3f));
		body.setRotY((float) Math.toRadians(interpolatedYaw * 2.8f));
		tail.setRotY((float) Math.toRadians(interpolatedYaw * 3f));
		tail2.setRotY((float) Math.toRadians(interpolatedYaw * 2.5f));
		tail3.setRotY((float) Math.toRadians(interpolatedYaw * 1.5f));
		// Pitch tilts the head and body one way and the tail bones the other, with tapering
		// factors. A pitch of 10 gives head −5°, body −25°, tail 5°, tail2 3° and tail3 2°.
		head.setRotX((float) Math.toRadians(-interpolatedPitch * 0.5f));
		body.setRotX((float) Math.toRadians(-interpolatedPitch * 2.5f));
		tail.setRotX((float) Math.toRadians(interpolatedPitch * 0.5f));
		tail2.setRotX((float) Math.toRadians(interpolatedPitch * 0.3f));
		tail3.setRotX((float) Math.toRadians(interpolatedPitch * 0.2f));
	}
}

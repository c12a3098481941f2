/*
 * Drives the humpback whale's GeckoLib model with fixed geometry and animation files, a per-entity
 * texture, and a per-frame pass over the head, body and three tail bones. After the stock
 * animations run, it blends the entity's previous and current yaw, pitch and tilt by the frame's
 * partial tick. It then turns each bone by its own multiple, so turns and dives ripple along the
 * body.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.HumpbackWhaleEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class HumpbackWhaleModel extends GeoModel<HumpbackWhaleEntity> {

    @Override
    public ResourceLocation getAnimationResource(HumpbackWhaleEntity entity) {
        return new ResourceLocation("biodiverse", "animations/humpback.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(HumpbackWhaleEntity entity) {
        return new ResourceLocation("biodiverse", "geo/humpback.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HumpbackWhaleEntity entity) {
        return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
    }

    private static final float[] bodyX = {0, 3, 0, -3, 0};
    private static final float[] tailX = {0, 5, 0, -5, 0};
    private static final float[] tail2X = {0, 7, 0, -7, 0};
    private static final float[] tail3X = {0, 9, 0, -9, 0};
    private static final float[] headX = {0, -2, 0, 2, 0};

    @Override
    public void setCustomAnimations(HumpbackWhaleEntity animatable, long instanceId, AnimationState<HumpbackWhaleEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);

        LivingEntity entity = animationState.getAnimatable();
        // With no animatable in the state, only the stock animation is shown.
        if (entity == null) return;

        CoreGeoBone head = this.getAnimationProcessor().getBone("headrot");
        CoreGeoBone body = this.getAnimationProcessor().getBone("humpback");
        CoreGeoBone tail = this.getAnimationProcessor().getBone("tailrot");
        CoreGeoBone tail2 = this.getAnimationProcessor().getBone("tailrot2");
        CoreGeoBone tail3 = this.getAnimationProcessor().getBone("tailrot3");

        // All five bones must exist; if any one is missing, none of them is adjusted.
        if (body != null && tail != null && tail2 != null && tail3 != null && head != null) {
            // This runs after the stock pass, so for this frame the fixed Z position replaces
            // whatever Z the animation set.
            body.setPosZ(80.0F);

            float partialTick = Minecraft.m_91087_().getPartialTick();
            // Linear blend from the previous to the current value: partialTick 0.25, prevYawDelta
            // 4 and yawDelta 8 give 5.
            float interpolatedYaw = Mth.m_14179_(partialTick, animatable.prevYawDelta, animatable.yawDelta);
            float interpolatedPitch = Mth.m_14179_(partialTick, animatable.prevPitchValue, animatable.pitchValue);
            float smoothedZTilt = Mth.m_14179_(partialTick, animatable.prevZTilt, animatable.zTilt);

            // Roll is scaled by 2.5 before conversion, e.g. a tilt of 4 becomes 10 degrees.
            body.setRotZ((float) Math.toRadians(smoothedZTilt * 2.5f));

            // The head turns against the yaw while the body and tail turn with it; a yaw of 10
            // gives the head -30 degrees and the last tail bone 15 degrees.
            head.setRotY((float) Math.toRadians(-interpolatedYaw * 3.0f));
            body.setRotY((float) Math.toRadians(interpolatedYaw * 1.8f));
            tail.setRotY((float) Math.toRadians(interpolatedYaw * 2.0f));
            tail2.setRotY((float) Math.toRadians(interpolatedYaw * 2.5f));
            tail3.setRotY((float) Math.toRadians(interpolatedYaw * 1.5f));

            // Pitch tips the head and body one way and the tail the other, with the tail's share
            // shrinking toward the tip (0.5, 0.3, 0.2).
            head.setRotX((float) Math.toRadians(-interpolatedPitch * 0.5f));
            body.setRotX((float) Math.toRadians(-interpolatedPitch * 1.5f));
            tail.setRotX((float) Math.toRadians(interpolatedPitch * 0.5f));
            tail2.setRotX((float) Math.toRadians(interpolatedPitch * 0.3f));
            tail3.setRotX((float) Math.toRadians(interpolatedPitch * 0.2f));
        }
    }
}

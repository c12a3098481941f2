/*
 * Gives a humpback whale body segment its GeckoLib geometry, animation and per-entity texture, and
 * after the stock animation pass hides the segment's "rotation" bone. The files match those the
 * bowhead segment uses, so the two segment kinds share one model and one set of clips.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.HumpbackWhaleSegmentEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class HumpbackWhaleSegmentModel extends GeoModel<HumpbackWhaleSegmentEntity> {

    @Override
    public ResourceLocation getAnimationResource(HumpbackWhaleSegmentEntity entity) {
        // Shared with the bowhead segment model; changing this file changes both.
        return new ResourceLocation("biodiverse", "animations/humpbacksegment.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(HumpbackWhaleSegmentEntity entity) {
        return new ResourceLocation("biodiverse", "geo/humpbacksegment.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HumpbackWhaleSegmentEntity entity) {
        return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
    }

    @Override
    public void setCustomAnimations(HumpbackWhaleSegmentEntity whale, long instanceId, AnimationState<HumpbackWhaleSegmentEntity> state) {
        // Called before the hide so that the base animation is applied first and the hide then
        // overrides it for this frame.
        super.setCustomAnimations(whale, instanceId, state);
        // Hide the rotation bone
        CoreGeoBone rotationBone = this.getAnimationProcessor().getBone("rotation");
        // A geometry without this bone is left untouched rather than raising an error.
        if (rotationBone != null) {
            rotationBone.setHidden(true);
        }
    }
}

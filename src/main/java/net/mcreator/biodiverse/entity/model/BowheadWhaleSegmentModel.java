/*
 * Supplies the GeckoLib geometry, animation and texture locations for a whale body segment, then
 * hides the segment's "rotation" bone once the stock animation pass has run. The model and
 * animation files are shared with the humpback segment; only the texture varies, chosen per
 * entity.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.BowheadWhaleSegmentEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class BowheadWhaleSegmentModel extends GeoModel<BowheadWhaleSegmentEntity> {

    @Override
    public ResourceLocation getAnimationResource(BowheadWhaleSegmentEntity entity) {
        // Same animation file as the humpback segment, so both segment kinds play identical clips.
        return new ResourceLocation("biodiverse", "animations/humpbacksegment.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(BowheadWhaleSegmentEntity entity) {
        return new ResourceLocation("biodiverse", "geo/humpbacksegment.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BowheadWhaleSegmentEntity entity) {
        return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
    }

    @Override
    public void setCustomAnimations(BowheadWhaleSegmentEntity whale, long instanceId, AnimationState<BowheadWhaleSegmentEntity> state) {
        // Runs first so that the hide below is applied on top of this frame's base animation.
        super.setCustomAnimations(whale, instanceId, state);
        CoreGeoBone rotationBone = this.getAnimationProcessor().getBone("rotation");
        // Skipped when the geometry has no bone named "rotation", so such a model still renders
        // instead of failing.
        if (rotationBone != null) {
            rotationBone.setHidden(true);
        }
    }
}

package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.BlueWhaleTailEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/**
 * Segment model shared with BlueWhaleBodyModel: same geo and animation files.
 */
public class BlueWhaleTailModel extends GeoModel<BlueWhaleTailEntity> {
	@Override
	public ResourceLocation getAnimationResource(BlueWhaleTailEntity entity) {
		return new ResourceLocation("biodiverse", "animations/bluewhalesegment.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BlueWhaleTailEntity entity) {
		return new ResourceLocation("biodiverse", "geo/bluewhalesegment.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BlueWhaleTailEntity entity) {
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}

	@Override
	public void setCustomAnimations(BlueWhaleTailEntity whale, long instanceId,
			AnimationState<BlueWhaleTailEntity> state) {
		super.setCustomAnimations(whale, instanceId, state);
		// The "rotation" bone is hidden every frame. If the geo file lacks it, nothing is hidden.
		var rotationBone = this.getAnimationProcessor().getBone("rotation");
		if (rotationBone != null) {
			rotationBone.setHidden(true);
		}
	}
}

/*
 * Supplies GeckoLib resources for a blue whale body segment. It shares the segment geometry and
 * animation with the tail model, while the texture comes from the entity. After each frame's base
 * animation it hides the "rotation" bone.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.BlueWhaleBodyEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class BlueWhaleBodyModel extends GeoModel<BlueWhaleBodyEntity> {
	@Override
	public ResourceLocation getAnimationResource(BlueWhaleBodyEntity entity) {
		return new ResourceLocation("biodiverse", "animations/bluewhalesegment.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BlueWhaleBodyEntity entity) {
		return new ResourceLocation("biodiverse", "geo/bluewhalesegment.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BlueWhaleBodyEntity entity) {
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}

	@Override
	public void setCustomAnimations(BlueWhaleBodyEntity whale, long instanceId,
			AnimationState<BlueWhaleBodyEntity> state) {
		// Hiding happens after the base animation, so a keyframe cannot show the bone again that
		// frame.
		super.setCustomAnimations(whale, instanceId, state);
		var rotationBone = this.getAnimationProcessor().getBone("rotation");
		// If the geometry has no such bone, the segment renders as is.
		if (rotationBone != null) {
			rotationBone.setHidden(true);
		}
	}
}

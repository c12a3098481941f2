/*
 * Gives GeckoLib the cougar's resource locations. The animation and geo paths are constants, and
 * the texture path is built from the entity's own texture name.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.CougarEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CougarModel extends GeoModel<CougarEntity> {
	@Override
	public ResourceLocation getAnimationResource(CougarEntity entity) {
		return new ResourceLocation("biodiverse", "animations/cougar.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CougarEntity entity) {
		return new ResourceLocation("biodiverse", "geo/cougar.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CougarEntity entity) {
		// The texture is resolved on each call, so a change to the entity's getTexture() value
		// changes the drawn skin.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

/*
 * Provides the wildebeest's GeckoLib resource paths. Animation and geometry are the same for all
 * wildebeest, and the texture path is built from each entity.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.WildebeestEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WildebeestModel extends GeoModel<WildebeestEntity> {
	@Override
	public ResourceLocation getAnimationResource(WildebeestEntity entity) {
		return new ResourceLocation("biodiverse", "animations/wildebeest.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WildebeestEntity entity) {
		return new ResourceLocation("biodiverse", "geo/wildebeest.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WildebeestEntity entity) {
		// Joins textures/entities/, the value of getTexture() and .png, so each wildebeest can
		// carry a texture name of its own.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

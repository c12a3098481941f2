/*
 * Provides the jaguar's GeckoLib resource locations in the biodiverse namespace. The texture path
 * is the only one of the three that varies with the entity.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.JaguarEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JaguarModel extends GeoModel<JaguarEntity> {
	@Override
	public ResourceLocation getAnimationResource(JaguarEntity entity) {
		return new ResourceLocation("biodiverse", "animations/jaguar.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JaguarEntity entity) {
		return new ResourceLocation("biodiverse", "geo/jaguar.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JaguarEntity entity) {
		// Joins textures/entities/, the entity's texture name and .png, so each jaguar can show a
		// texture of its own.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

/*
 * Maps oryx entities to one animation file, one geometry file and an entity-chosen texture, all in
 * the biodiverse namespace.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.OryxEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class OryxModel extends GeoModel<OryxEntity> {
	@Override
	public ResourceLocation getAnimationResource(OryxEntity entity) {
		return new ResourceLocation("biodiverse", "animations/oryx.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(OryxEntity entity) {
		return new ResourceLocation("biodiverse", "geo/oryx.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(OryxEntity entity) {
		// The texture location is textures/entities/ plus getTexture() plus .png, so a name of
		// "oryx" yields textures/entities/oryx.png.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

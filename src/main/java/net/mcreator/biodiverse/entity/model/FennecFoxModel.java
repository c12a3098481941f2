/*
 * Supplies the fennec fox's GeckoLib resources. The files are named fennecfox without a separator,
 * and the texture is chosen by each entity.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.FennecFoxEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FennecFoxModel extends GeoModel<FennecFoxEntity> {
	@Override
	public ResourceLocation getAnimationResource(FennecFoxEntity entity) {
		return new ResourceLocation("biodiverse", "animations/fennecfox.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(FennecFoxEntity entity) {
		return new ResourceLocation("biodiverse", "geo/fennecfox.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(FennecFoxEntity entity) {
		// The texture file name comes straight from getTexture(), with no check that the file
		// exists, and .png is appended to it.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

/*
 * Maps cheetah entities to GeckoLib resources under biodiverse: one shared animation file, one
 * shared geometry file, and a texture chosen per entity.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.CheetahEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CheetahModel extends GeoModel<CheetahEntity> {
	@Override
	public ResourceLocation getAnimationResource(CheetahEntity entity) {
		return new ResourceLocation("biodiverse", "animations/cheetah.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CheetahEntity entity) {
		return new ResourceLocation("biodiverse", "geo/cheetah.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CheetahEntity entity) {
		// If getTexture() returns "cheetah", this resolves to
		// biodiverse:textures/entities/cheetah.png. The string is read every time the texture is
		// requested.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

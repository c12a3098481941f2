/*
 * Resolves the musk ox's GeckoLib files, whose stem is muskox. The texture is the only path taken
 * from the entity.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.MuskOxEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MuskOxModel extends GeoModel<MuskOxEntity> {
	@Override
	public ResourceLocation getAnimationResource(MuskOxEntity entity) {
		return new ResourceLocation("biodiverse", "animations/muskox.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MuskOxEntity entity) {
		return new ResourceLocation("biodiverse", "geo/muskox.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MuskOxEntity entity) {
		// The texture path is rebuilt on each call from getTexture(), so the entity decides which
		// png under textures/entities/ is used.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

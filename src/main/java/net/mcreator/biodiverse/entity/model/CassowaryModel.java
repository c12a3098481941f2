/*
 * Points GeckoLib to the cassowary's animation and geometry files, which are fixed, and to a
 * texture chosen per entity. All three paths are in the biodiverse namespace.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.CassowaryEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CassowaryModel extends GeoModel<CassowaryEntity> {
	@Override
	public ResourceLocation getAnimationResource(CassowaryEntity entity) {
		return new ResourceLocation("biodiverse", "animations/cassowary.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CassowaryEntity entity) {
		return new ResourceLocation("biodiverse", "geo/cassowary.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CassowaryEntity entity) {
		// Whatever getTexture() returns is placed between textures/entities/ and .png, so each
		// cassowary can use its own texture file.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

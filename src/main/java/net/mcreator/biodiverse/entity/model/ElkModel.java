/*
 * Resolves the elk's GeckoLib animation, geometry and texture locations in the biodiverse
 * namespace. The texture is the only one of the three picked per entity.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.ElkEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ElkModel extends GeoModel<ElkEntity> {
	@Override
	public ResourceLocation getAnimationResource(ElkEntity entity) {
		return new ResourceLocation("biodiverse", "animations/elk.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ElkEntity entity) {
		return new ResourceLocation("biodiverse", "geo/elk.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ElkEntity entity) {
		// Builds textures/entities/<name>.png from the name the elk reports, so "elk" yields
		// textures/entities/elk.png.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

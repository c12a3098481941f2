/*
 * Links giant octopus entities to their GeckoLib files, which use the single word giantoctopus as
 * their stem. Animation and geometry are shared by all octopuses, and the texture is picked per
 * entity.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.GiantOctopusEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GiantOctopusModel extends GeoModel<GiantOctopusEntity> {
	@Override
	public ResourceLocation getAnimationResource(GiantOctopusEntity entity) {
		return new ResourceLocation("biodiverse", "animations/giantoctopus.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(GiantOctopusEntity entity) {
		return new ResourceLocation("biodiverse", "geo/giantoctopus.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(GiantOctopusEntity entity) {
		// Concatenates the entity's texture name into textures/entities/<name>.png inside the
		// biodiverse namespace.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

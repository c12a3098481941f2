/*
 * Tells GeckoLib where the ostrich's animation, geometry and texture live. Only the texture
 * changes from one ostrich to another.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.OstrichEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class OstrichModel extends GeoModel<OstrichEntity> {
	@Override
	public ResourceLocation getAnimationResource(OstrichEntity entity) {
		return new ResourceLocation("biodiverse", "animations/ostrich.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(OstrichEntity entity) {
		return new ResourceLocation("biodiverse", "geo/ostrich.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(OstrichEntity entity) {
		// The entity's texture name is dropped into the path unchanged, so it must match a png
		// file name under textures/entities/.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

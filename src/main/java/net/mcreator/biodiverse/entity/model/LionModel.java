/*
 * Tells GeckoLib which animation, geometry and texture files draw a lion. The first two are fixed
 * paths and the third follows the entity.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.LionEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LionModel extends GeoModel<LionEntity> {
	@Override
	public ResourceLocation getAnimationResource(LionEntity entity) {
		return new ResourceLocation("biodiverse", "animations/lion.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LionEntity entity) {
		return new ResourceLocation("biodiverse", "geo/lion.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LionEntity entity) {
		// The texture name returned by the entity is inserted as the file stem under
		// textures/entities/ in biodiverse.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

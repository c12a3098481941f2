/*
 * Names the hippo's GeckoLib animation and geometry files, which are constant, and its texture,
 * which is read from the entity, all under biodiverse.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.HippoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HippoModel extends GeoModel<HippoEntity> {
	@Override
	public ResourceLocation getAnimationResource(HippoEntity entity) {
		return new ResourceLocation("biodiverse", "animations/hippo.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HippoEntity entity) {
		return new ResourceLocation("biodiverse", "geo/hippo.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(HippoEntity entity) {
		// A getTexture() result of "hippo" gives biodiverse:textures/entities/hippo.png. A
		// different name gives a different file.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

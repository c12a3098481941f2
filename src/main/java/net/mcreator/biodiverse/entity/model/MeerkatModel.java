/*
 * Points GeckoLib to the meerkat's fixed animation and geometry files and to a per-entity texture,
 * all inside the biodiverse namespace.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.MeerkatEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MeerkatModel extends GeoModel<MeerkatEntity> {
	@Override
	public ResourceLocation getAnimationResource(MeerkatEntity entity) {
		return new ResourceLocation("biodiverse", "animations/meerkat.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MeerkatEntity entity) {
		return new ResourceLocation("biodiverse", "geo/meerkat.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MeerkatEntity entity) {
		// For a meerkat whose getTexture() is "meerkat", the resulting location is
		// biodiverse:textures/entities/meerkat.png.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

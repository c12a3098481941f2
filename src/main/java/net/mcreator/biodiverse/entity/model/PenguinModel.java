/*
 * Gives GeckoLib the penguin's resource locations under biodiverse. Animation and geometry are
 * constant, and the texture is read from the entity.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.PenguinEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PenguinModel extends GeoModel<PenguinEntity> {
	@Override
	public ResourceLocation getAnimationResource(PenguinEntity entity) {
		return new ResourceLocation("biodiverse", "animations/penguin.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(PenguinEntity entity) {
		return new ResourceLocation("biodiverse", "geo/penguin.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(PenguinEntity entity) {
		// With getTexture() returning "penguin", the texture resolves to
		// biodiverse:textures/entities/penguin.png. Other names pick other files.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

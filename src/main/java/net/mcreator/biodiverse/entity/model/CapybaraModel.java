/*
 * Tells GeckoLib where the capybara's animation, geometry and texture files live in the biodiverse
 * namespace. Only the texture path depends on the entity instance.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.CapybaraEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CapybaraModel extends GeoModel<CapybaraEntity> {
	@Override
	public ResourceLocation getAnimationResource(CapybaraEntity entity) {
		return new ResourceLocation("biodiverse", "animations/capybara.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CapybaraEntity entity) {
		return new ResourceLocation("biodiverse", "geo/capybara.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CapybaraEntity entity) {
		// The path is built from entity.getTexture(), so a result of "capybara_brown" becomes
		// textures/entities/capybara_brown.png.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

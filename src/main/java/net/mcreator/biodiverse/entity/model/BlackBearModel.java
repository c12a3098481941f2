/*
 * Points GeckoLib at the black bear's fixed animation and geometry files, and picks each entity's
 * texture from its getTexture value.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.BlackBearEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BlackBearModel extends GeoModel<BlackBearEntity> {
	@Override
	public ResourceLocation getAnimationResource(BlackBearEntity entity) {
		return new ResourceLocation("biodiverse", "animations/blackbear.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BlackBearEntity entity) {
		return new ResourceLocation("biodiverse", "geo/blackbear.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BlackBearEntity entity) {
		// A texture name n becomes biodiverse:textures/entities/n.png.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

/*
 * Supplies the orangutan's GeckoLib animation and geometry paths, which are the same for every
 * orangutan, and a texture path that each entity decides.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.OrangutanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class OrangutanModel extends GeoModel<OrangutanEntity> {
	@Override
	public ResourceLocation getAnimationResource(OrangutanEntity entity) {
		return new ResourceLocation("biodiverse", "animations/orangutan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(OrangutanEntity entity) {
		return new ResourceLocation("biodiverse", "geo/orangutan.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(OrangutanEntity entity) {
		// The entity's texture name becomes the file stem, for example "orangutan" giving
		// textures/entities/orangutan.png in biodiverse.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

/*
 * Links rhinoceros entities to their GeckoLib animation and geometry files, which are fixed, and
 * to a texture that depends on the entity, all under biodiverse.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.RhinocerosEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RhinocerosModel extends GeoModel<RhinocerosEntity> {
	@Override
	public ResourceLocation getAnimationResource(RhinocerosEntity entity) {
		return new ResourceLocation("biodiverse", "animations/rhinoceros.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RhinocerosEntity entity) {
		return new ResourceLocation("biodiverse", "geo/rhinoceros.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RhinocerosEntity entity) {
		// The entity's texture name forms the file stem, so "rhinoceros" maps to
		// textures/entities/rhinoceros.png in the biodiverse namespace.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

/*
 * Resolves the red panda's GeckoLib animation and geometry files, whose stem is redpanda, and a
 * texture picked by each entity in the biodiverse namespace.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.RedPandaEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RedPandaModel extends GeoModel<RedPandaEntity> {
	@Override
	public ResourceLocation getAnimationResource(RedPandaEntity entity) {
		return new ResourceLocation("biodiverse", "animations/redpanda.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RedPandaEntity entity) {
		return new ResourceLocation("biodiverse", "geo/redpanda.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RedPandaEntity entity) {
		// The texture file is textures/entities/<name>.png, where <name> is whatever this red
		// panda's getTexture() returns on the call.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

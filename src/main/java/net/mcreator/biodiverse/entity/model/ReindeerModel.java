/*
 * Names the reindeer's GeckoLib files: a shared animation and geometry, and a texture decided per
 * entity. All three are in the biodiverse namespace.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.ReindeerEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ReindeerModel extends GeoModel<ReindeerEntity> {
	@Override
	public ResourceLocation getAnimationResource(ReindeerEntity entity) {
		return new ResourceLocation("biodiverse", "animations/reindeer.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ReindeerEntity entity) {
		return new ResourceLocation("biodiverse", "geo/reindeer.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ReindeerEntity entity) {
		// A reindeer whose getTexture() is "reindeer" is drawn with
		// biodiverse:textures/entities/reindeer.png. The name is read on each call.
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}
}

/*
 * Tells GeckoLib where the chimpanzee's animation and geometry files are, and builds the texture
 * path from the name the entity reports. For example, "chimpanzee3" becomes
 * textures/entities/chimpanzee3.png in the "biodiverse" namespace.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.ChimpanzeeEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ChimpanzeeModel extends GeoModel<ChimpanzeeEntity> {

	@Override
	public ResourceLocation getAnimationResource(ChimpanzeeEntity entity) {
		return new ResourceLocation("biodiverse", "animations/chimpanzee.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ChimpanzeeEntity entity) {
		return new ResourceLocation("biodiverse", "geo/chimpanzee.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ChimpanzeeEntity entity) {
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}

}

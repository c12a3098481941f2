/*
 * Maps a crab entity to fixed GeckoLib geometry and animation files and to a texture picked per
 * entity; no bones are adjusted beyond the stock animation.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.CrabEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CrabModel extends GeoModel<CrabEntity> {
    @Override
    public ResourceLocation getAnimationResource(CrabEntity entity) {
        return new ResourceLocation("biodiverse", "animations/crab.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(CrabEntity entity) {
        return new ResourceLocation("biodiverse", "geo/crab.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CrabEntity entity) {
        // The file name comes from entity.getTexture(), so a value "x" resolves to
        // biodiverse:textures/entities/x.png.
        return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
    }
}

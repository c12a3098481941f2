/*
 * Maps a poison dart frog entity to fixed GeckoLib geometry and animation files and to a texture
 * named by the entity itself; it adds no custom bone movement.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.PoisonDartFrogEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PoisonDartFrogModel extends GeoModel<PoisonDartFrogEntity> {
    @Override
    public ResourceLocation getAnimationResource(PoisonDartFrogEntity entity) {
        return new ResourceLocation("biodiverse", "animations/dartfrog.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(PoisonDartFrogEntity entity) {
        return new ResourceLocation("biodiverse", "geo/dartfrog.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PoisonDartFrogEntity entity) {
        // e.g. a getTexture() value "x" resolves to biodiverse:textures/entities/x.png, so every
        // returned name needs a matching png.
        return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
    }
}

/*
 * Renders the snowy owl through GeckoLib with fixed geometry and animation files and a per-entity
 * texture. Each frame it aims the "head" bone from the entity's look angles and tilts the
 * "owlrotation" bone by a flight pitch. That pitch is blended between the previous and current
 * values by the frame's partial tick.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.SnowyOwlEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class SnowyOwlModel extends GeoModel<SnowyOwlEntity> {
    @Override
    public ResourceLocation getAnimationResource(SnowyOwlEntity entity) {
        return new ResourceLocation("biodiverse", "animations/snowyowl.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(SnowyOwlEntity entity) {
        return new ResourceLocation("biodiverse", "geo/snowyowl.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SnowyOwlEntity entity) {
        return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
    }

    @Override
    public void setCustomAnimations(SnowyOwlEntity animatable, long instanceId, AnimationState animationState) {
        CoreGeoBone head = this.getAnimationProcessor().getBone("head");
        if (head != null) {
            // Entity model data carries the frame's head pitch and net head yaw in degrees.
            EntityModelData entityData = (EntityModelData) animationState.getData(DataTickets.ENTITY_MODEL_DATA);
            // 0.017453292 is pi/180, which converts degrees to radians, e.g. 90 degrees becomes
            // about 1.571.
            head.setRotX(entityData.headPitch() * 0.017453292F);
            head.setRotY(entityData.netHeadYaw() * 0.017453292F);
        }

        CoreGeoBone owl = this.getAnimationProcessor().getBone("owlrotation");
        if (owl != null) {
            float partialTick = Minecraft.m_91087_().getPartialTick();
            // Blends the previous and current flight pitch: partialTick 0.5 between 10 and 20
            // gives 15.
            float interpolatedPitch = Mth.m_14179_(partialTick, animatable.prevFlightPitch, animatable.flightPitch);

            // Negated, so a positive flight pitch tilts the bone the opposite way around X.
            owl.setRotX((float) Math.toRadians(-interpolatedPitch));
        }
    }
}

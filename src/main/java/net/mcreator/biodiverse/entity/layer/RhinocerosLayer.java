/*
 * Draws an armour overlay on a rhinoceros by rendering its whole default model again with a second
 * texture. The texture is picked from the entity's synced armour string. A null or "none" value
 * skips the overlay entirely.
 */
package net.mcreator.biodiverse.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.biodiverse.entity.RhinocerosEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class RhinocerosLayer extends GeoRenderLayer<RhinocerosEntity> {
    public RhinocerosLayer(GeoRenderer<RhinocerosEntity> entityRenderer) {
        super(entityRenderer);
    }

    @Override
    public void render(PoseStack poseStack, RhinocerosEntity entity, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        String armorType = entity.m_20088_().m_135370_(RhinocerosEntity.DATA_armor);
        if (armorType != null && !armorType.equals("none")) {
            // The armour string becomes part of the file name, so a value such as "iron" resolves
            // to textures/entities/rhino_armor_iron.png under biodiverse.
            ResourceLocation armorTexture = new ResourceLocation("biodiverse", "textures/entities/rhino_armor_" + armorType + ".png");
            RenderType armorRenderType = RenderType.m_110473_(armorTexture);
            VertexConsumer armorBuffer = bufferSource.m_6299_(armorRenderType);
            // The calls before and after the re-render bracket it, applying 1.005 on every axis to
            // this pass alone so later layers see the original pose.
            poseStack.m_85836_();
            poseStack.m_85841_(1.005f, 1.005f, 1.005f);
            // Render the entire model for armor
            this.getRenderer().reRender(
                this.getDefaultBakedModel(entity),
                poseStack,
                bufferSource,
                entity,
                armorRenderType,
                armorBuffer,
                partialTick,
                packedLight,
                packedOverlay,
                1.0f, 1.0f, 1.0f, 1.0f
            );
            poseStack.m_85849_();
        }
    }
}

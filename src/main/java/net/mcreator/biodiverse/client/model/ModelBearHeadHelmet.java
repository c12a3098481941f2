/*
 * Builds a fixed, unanimated head-shaped model. createBodyLayer describes one part called Head2
 * made of five textured boxes on a 64 by 64 texture, and the constructor looks that part up again
 * by the same name from the baked root. The render override draws only that part, and the
 * animation hook is empty, so the model looks the same for every entity.
 */
package net.mcreator.biodiverse.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class ModelBearHeadHelmet<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("biodiverse", "model_bear_head_helmet"), "main");


    /**
     * Every box in the model belongs to this one part, so any change to its pose or visibility
     * affects the whole model.
     */
    public final ModelPart Head2;
    public ModelBearHeadHelmet(ModelPart root) {
        // The name must match the one used in createBodyLayer, or this lookup will not find the
        // part.
        this.Head2 = root.m_171324_("Head2");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The main box is 9 by 12 by 9, grown by 0.5 on each side. Two 2 by 3 by 2 boxes sit above
        // it at x 3.9 and x -5.9, and two 5-wide boxes stick out at z -9; the lower of these is
        // shrunk by 0.15. The whole part is offset by (0, -3.25, -0.5).
        partdefinition.m_171599_("Head2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.5F, -9.85F, -4.0F, 9.0F, 12.0F, 9.0F, new CubeDeformation(0.5F))
                .m_171514_(20, 27).m_171488_(3.9F, -12.4F, -2.25F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(28, 27).m_171488_(-5.9F, -12.3F, -2.25F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 21).m_171488_(-2.5F, -7.05F, -9.0F, 5.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(20, 21).m_171488_(-2.5F, -4.3F, -9.0F, 5.0F, 2.0F, 4.0F, new CubeDeformation(-0.15F)), PartPose.m_171419_(0.0F, -3.25F, -0.5F));
        // The first box's texture region is 2*(9+9) = 36 wide and 9+12 = 21 tall, which is why the
        // later offsets start at row 21. Every region fits inside this 64 by 64 sheet.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The light, overlay and colour tint are passed straight through, so the caller controls
        // shading.
        Head2.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}

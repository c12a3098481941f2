/*
 * Builds a skull model with antlers. Its Head2 part holds a head box and a snout box, and it has
 * one child part, antlers, that carries the antler geometry. The constructor takes Head2 from the
 * root and then takes antlers from inside Head2, matching the nesting built in createBodyLayer.
 * Only Head2 is rendered, and it draws its child with it, while the empty animation hook leaves
 * the pose fixed.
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

public class Modelantleredskull<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("biodiverse", "modelantleredskull"), "main");

    public final ModelPart Head2;
    /**
     * This part is a child of Head2 rather than of the root, so it moves with the head and is
     * found through Head2.
     */
    public final ModelPart antlers;

    public Modelantleredskull(ModelPart root) {
        this.Head2 = root.m_171324_("Head2");
        // This must run after Head2 is assigned, because the lookup goes through that field.
        this.antlers = Head2.m_171324_("antlers");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The head is an 8 by 12 by 8 box grown by 0.5, and the snout is a 4 by 5 by 6 box grown
        // by 0.25 that reaches forward to z -10. Their texture rows start at 37, just below the
        // antler region.
        PartDefinition Head2 = partdefinition.m_171599_("Head2", CubeListBuilder.m_171558_().m_171514_(0, 37).m_171488_(-4.0F, -7.85F, -3.5F, 8.0F, 12.0F, 8.0F, new CubeDeformation(0.5F))
                .m_171514_(32, 37).m_171488_(-2.0F, -7.05F, -10.0F, 4.0F, 5.0F, 6.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, -3.25F, -0.5F));

        // This part sits 10.75 units above Head2's origin. Its large 12 by 12 by 25 box holds most
        // of the antler shape. The two boxes at x -2 and x 2 have zero width, so each one draws as
        // a single flat plane.
        Head2.m_171599_("antlers", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-2.0F, 1.35F, -0.5F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(-6.0F, -10.65F, -7.5F, 12.0F, 12.0F, 25.0F, new CubeDeformation(0.0F))
                .m_171514_(36, 48).m_171488_(2.0F, 1.35F, -0.5F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -10.75F, 0.0F));

        // The 12 by 12 by 25 box needs a texture region 2*(25+12) = 74 wide and 25+12 = 37 tall.
        // That is wider than 64, so the sheet is 128 by 128.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Drawing Head2 also draws antlers as its child, so antlers is never rendered on its own
        // here.
        Head2.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}

/*
 * Builds a small dart and spins it over time. The top part, dart, has no boxes of its own and
 * serves as a pivot placed at (0.75, 23, 0.5). Three rotated child parts hang from it: a body with
 * a flat tip, and two crossed fins. The animation hook sets one angle on the pivot from the
 * entity's age, and because the children are attached to the pivot, the whole dart turns together
 * when it is rendered.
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

public class Modeldart<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("biodiverse", "modeldart"), "main");

    public final ModelPart dart;

    public Modeldart(ModelPart root) {
        this.dart = root.m_171324_("dart");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // This part is an empty builder, so it only carries a position and the spin angle, which
        // its children inherit.
        PartDefinition dart = partdefinition.m_171599_("dart", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.75F, 23.0F, 0.5F));

        // The -0.75 x offset cancels the pivot's +0.75, placing the child's origin at x 0. The
        // child is then turned a quarter turn (1.5708 radians) about Y. It holds a 2 by 2 by 3
        // body and a zero-width 1 by 3 plane in front of it.
        dart.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 6).m_171488_(0.0F, -0.5F, -4.5F, 0.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.75F, 0.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

        // This fin and the next one use the same flat 4 by 3 plane and the same texture offset, so
        // they show the same image. Their X and Z rotations have opposite signs (-1.5708 here,
        // +1.5708 below), which mirrors the two fins across the shaft, and both are tilted by an
        // eighth turn (0.7854) about Y.
        dart.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 2).m_171488_(0.0F, -2.0F, 1.5F, 0.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.75F, 0.0F, 0.0F, -1.5708F, 0.7854F, -1.5708F));

        dart.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 2).m_171488_(0.0F, -2.0F, 1.5F, 0.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.75F, 0.0F, 0.0F, 1.5708F, 0.7854F, 1.5708F));
        // The largest texture region, the body at offset 0,0, is 2*(3+2) = 10 wide and 3+2 = 5
        // tall, so every region fits within 16 by 16.
        return LayerDefinition.m_171565_(meshdefinition, 16, 16);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Spin the dart around its X axis as it ages
        this.dart.f_104203_ = ageInTicks;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Rendering the pivot draws all three child parts with their own rotations on top of its
        // spin.
        dart.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}

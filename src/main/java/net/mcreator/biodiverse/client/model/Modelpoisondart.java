/*
 * Builds the poison dart model as one part made of two cubes on a 16 by 16 texture. The
 * constructor picks up that part by name, rendering draws it with the caller's light, overlay and
 * colour, and no animation is applied.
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

/**
 * A poison dart lying along Z: a thin shaft with a wider tuft at its back end.
 */
public class Modelpoisondart<T extends Entity> extends EntityModel<T> {
	/**
	 * The key for registering and baking this layer; the baked root is what the constructor
	 * receives.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("biodiverse", "modelpoisondart"), "main");

	public final ModelPart poisondart;

	public Modelpoisondart(ModelPart root) {
		// The name must match the part defined in createBodyLayer.
		this.poisondart = root.m_171324_("poisondart");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Shaft 1x1x6 at (0,0) spans 2*(6+1)=14 by 7 pixels; the 2x2x2 tuft starts at row 7.
		partdefinition.m_171599_("poisondart", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 7).m_171488_(-1.0F, -1.0F, 3.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 23.0F, 0.0F));
		// The widest area is the shaft's 14 pixels, so both cubes fit in 16 by 16.
		return LayerDefinition.m_171565_(meshdefinition, 16, 16);
	}

	/**
	 * Empty, so the dart keeps its defined pose whatever the entity is doing.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		poisondart.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}

/*
 * Draws the dart with Modeldart and one fixed texture. Each frame it takes a buffer for that
 * texture's render type, turns the pose to the dart's yaw and pitch, and passes the model its age
 * plus the partial tick. It then draws the model and restores the pose before the base renderer
 * runs.
 */
package net.mcreator.biodiverse.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.biodiverse.client.model.Modeldart;
import net.mcreator.biodiverse.entity.DartEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class DartRenderer extends EntityRenderer<DartEntity> {
	private static final ResourceLocation texture = new ResourceLocation("biodiverse", "textures/entities/dart.png");
	private final Modeldart<DartEntity> model;

	public DartRenderer(EntityRendererProvider.Context context) {
		super(context);
		model = new Modeldart<>(context.m_174023_(Modeldart.LAYER_LOCATION));
	}

	@Override
	public void m_7392_(DartEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		VertexConsumer vb = buffer.m_6299_(RenderType.m_110458_(this.m_5478_(entity)));
		poseStack.m_85836_();
		// Turned to the dart's flight direction; Modeldart spins itself by its age.
		poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90));
		poseStack.m_252781_(Axis.f_252403_.m_252977_(90 + entity.m_146909_()));
		// Age plus partialTicks gives a fractional time, so 7 ticks at 0.25 pass 7.25 and the spin
		// moves smoothly between ticks.
		model.m_6973_(entity, 0, 0, entity.f_19797_ + partialTicks, entity.m_146908_(), entity.m_146909_());
		model.m_7695_(poseStack, vb, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 0.0625f);
		// Restores the pose pushed above, so these rotations do not reach the base call or later
		// draws.
		poseStack.m_85849_();
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation m_5478_(DartEntity entity) {
		return texture;
	}
}

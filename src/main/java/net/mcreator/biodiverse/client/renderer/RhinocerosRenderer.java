/*
 * Renders the rhinoceros through GeckoLib with RhinocerosModel plus one added RhinocerosLayer.
 * Each draw first hands any pending synced animation request to animationprocedure. It then sets
 * the synced value back to "undefined", so a request is handed over only once.
 */
package net.mcreator.biodiverse.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.biodiverse.entity.RhinocerosEntity;
import net.mcreator.biodiverse.entity.layer.RhinocerosLayer;
import net.mcreator.biodiverse.entity.model.RhinocerosModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RhinocerosRenderer extends GeoEntityRenderer<RhinocerosEntity> {
	public RhinocerosRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new RhinocerosModel());
		// Added once at construction; the layer is then drawn together with the model on every
		// render.
		this.addRenderLayer(new RhinocerosLayer(this));
	}

	@Override
	public void m_7392_(RhinocerosEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		// setAnimation writes the synced ANIMATION value; the procedure controller plays the
		// animationprocedure field. "undefined" is the synced default: no animation was asked for.
		String animation = entity.getSyncedAnimation();
		if (!animation.equals("undefined")) {
			entity.setAnimation("undefined");
			entity.animationprocedure = animation;
		}
		// The base render runs last, so it sees the updated field.
		super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
	}
}

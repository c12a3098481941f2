// Stand-in of software.bernie.geckolib.renderer.GeoRenderer (GeckoLib 4.x): only the members the mod calls; drawing
// does nothing in the stand-in.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public interface GeoRenderer<T extends GeoAnimatable> {
	GeoModel<T> getGeoModel();

	T getAnimatable();

	ResourceLocation getTextureLocation(T animatable);

	/**
	 * GeckoLib's default renders the baked model again with these arguments, while this stub's
	 * body is empty.
	 */
	default void reRender(BakedGeoModel model, PoseStack poseStack, MultiBufferSource bufferSource, T animatable, RenderType renderType, VertexConsumer buffer, float partialTick,
			int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
	}
}

// Stand-in of software.bernie.geckolib.renderer.GeoEntityRenderer (GeckoLib 4.x): m_7392_ does GeckoLib's non-drawing
// work (resources resolved, controllers run with an AnimationState, custom animations, layers) and draws nothing.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
	protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
	protected final GeoModel<T> model;
	protected T animatable;
	/**
	 * Neither scale is read in this stub, whereas GeckoLib scales the drawn model by them.
	 */
	protected float scaleWidth = 1;
	protected float scaleHeight = 1;

	public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
		super(renderManager);
		this.model = model;
	}

	public GeoModel<T> getGeoModel() {
		return model;
	}

	public T getAnimatable() {
		return animatable;
	}

	public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
		renderLayers.add(renderLayer);
		return this;
	}

	public ResourceLocation getTextureLocation(T animatable) {
		return model.getTextureResource(animatable);
	}

	@Override
	public ResourceLocation m_5478_(T animatable) {
		return getTextureLocation(animatable);
	}

	@Override
	public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		this.animatable = entity;
		ResourceLocation texture = getTextureLocation(entity);
		BakedGeoModel bakedModel = model.getBakedModel(model.getModelResource(entity));
		RenderType renderType = RenderType.m_110458_(texture);
		float limbSwingAmount = 0;
		float netHeadYaw = 0;
		boolean child = false;
		if (entity instanceof LivingEntity living) {
			limbSwingAmount = Math.min(living.f_267362_.m_267711_(partialTick), 1.0F);
			// Yaw here, and pitch below, use this tick's rotations with no lerp, while GeckoLib
			// interpolates both over partialTick.
			netHeadYaw = Mth.m_14177_(living.f_20885_ - living.f_20883_);
			child = living.m_6162_();
		}
		Vec3 velocity = entity.m_20184_();
		float avgVelocity = (float) (Math.abs(velocity.f_82479_) + Math.abs(velocity.f_82481_)) / 2.0F;
		AnimationState<T> animationState = new AnimationState<>(entity, limbSwingAmount, partialTick, limbSwingAmount >= 0.15F || avgVelocity >= 0.015F);
		animationState.setData(DataTickets.ENTITY_MODEL_DATA, new EntityModelData(entity.m_20202_() != null, child, -netHeadYaw, -entity.m_146909_()));
		long instanceId = entity.m_19879_();
		AnimatableManager<T> manager = entity.getAnimatableInstanceCache().getManagerForId(instanceId);
		double tick = entity.getTick(entity) + partialTick;
		// Controllers only step their state here. Unlike GeckoLib, no keyframe moves a bone, so
		// only setCustomAnimations changes bones.
		for (AnimationController<T> controller : manager.getAnimationControllers().values()) {
			animationState.withController(controller);
			controller.process(model, animationState, tick);
		}
		model.setCustomAnimations(entity, instanceId, animationState);
		// Layers get a null VertexConsumer and overlay 0 here, where GeckoLib passes a buffer and
		// the entity's overlay.
		for (GeoRenderLayer<T> layer : renderLayers)
			layer.render(poseStack, entity, bakedModel, renderType, bufferSource, null, partialTick, packedLight, 0);
		super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
	}
}

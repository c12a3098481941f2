/*
 * Gives GeckoLib the gorilla's fixed animation and geometry files and a texture path built from
 * the entity's texture name. On each animation pass it also turns the model's "head3" bone to
 * follow where the gorilla is looking.
 */
package net.mcreator.biodiverse.entity.model;

import net.mcreator.biodiverse.entity.GorillaEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class GorillaModel extends GeoModel<GorillaEntity> {
	@Override
	public ResourceLocation getAnimationResource(GorillaEntity entity) {
		return new ResourceLocation("biodiverse", "animations/gorilla.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(GorillaEntity entity) {
		return new ResourceLocation("biodiverse", "geo/gorilla.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(GorillaEntity entity) {
		return new ResourceLocation("biodiverse", "textures/entities/" + entity.getTexture() + ".png");
	}

	@Override
	public void setCustomAnimations(GorillaEntity animatable, long instanceId, AnimationState animationState) {
		CoreGeoBone head = this.getAnimationProcessor().getBone("head3");
		// The null check means a geometry file with no bone named "head3" skips head turning
		// instead of failing.
		if (head != null) {
			// The entity model data holds head pitch and net head yaw in degrees. Each is scaled
			// into the bone's radians, so a pitch of 90 becomes 90 × 0.017453292 ≈ 1.5708.
			EntityModelData entityData = (EntityModelData) animationState.getData(DataTickets.ENTITY_MODEL_DATA);
			// degrees to radians
			head.setRotX(entityData.headPitch() * 0.017453292F);
			head.setRotY(entityData.netHeadYaw() * 0.017453292F);
		}
	}
}

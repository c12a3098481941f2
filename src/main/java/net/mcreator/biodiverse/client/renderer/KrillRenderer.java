package net.mcreator.biodiverse.client.renderer;

import net.mcreator.biodiverse.entity.KrillEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Krill have no model: the krill-cloud particles that KrillParticleSpawnsProcedure emits are their
 * whole look, so this renderer draws nothing of its own.
 */
public class KrillRenderer extends EntityRenderer<KrillEntity> {
	public KrillRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation m_5478_(KrillEntity entity) {
		return new ResourceLocation("biodiverse", "textures/entities/krill.png");
	}
}

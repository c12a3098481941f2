/*
 * Sets a random texture on every PenguinEntity that joins a level, through the Forge event handler
 * or the public overload, which passes a null event that the body never reads. For a penguin where
 * m_6162_ is true, "penguinbaby" is set at once and a later re-roll is queued through
 * BiodiverseMod.queueServerWork. Any other penguin is rolled at once.
 */
package net.mcreator.biodiverse.procedures;

import javax.annotation.Nullable;

import net.mcreator.biodiverse.BiodiverseMod;
import net.mcreator.biodiverse.entity.PenguinEntity;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PenguinVariantsProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		execute(event, event.getLevel(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	@SuppressWarnings("null")
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Both this check and the adult branch below test for PenguinEntity, so every other entity
		// type falls through untouched.
		if ((entity instanceof LivingEntity _livEnt0 && _livEnt0.m_6162_()) && entity instanceof PenguinEntity) {
			if (entity instanceof PenguinEntity animatable)
				animatable.setTexture("penguinbaby");
			// The lambda holds on to the entity and checks again that it is a PenguinEntity when
			// the queued work runs after the 24000 delay.
			BiodiverseMod.queueServerWork(24000, () -> {
				// Each else-if makes a new draw with bounds 1 and 6 instead of testing one stored
				// value. A later branch is reached only if every earlier draw missed its own
				// value, so the texture names are not reached on equal terms.
				if (Mth.m_216271_(RandomSource.m_216327_(), 1, 6) == 2) {
					if (entity instanceof PenguinEntity animatable)
						animatable.setTexture("penguin2");
				} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 6) == 3) {
					if (entity instanceof PenguinEntity animatable)
						animatable.setTexture("penguin3");
				} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 6) == 4) {
					if (entity instanceof PenguinEntity animatable)
						animatable.setTexture("penguin4");
				} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 6) == 5) {
					if (entity instanceof PenguinEntity animatable)
						animatable.setTexture("penguin5");
				} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 6) == 6) {
					if (entity instanceof PenguinEntity animatable)
						animatable.setTexture("penguin6");
				} else {
					// This branch is reached only when all five draws missed. It makes sure the
					// queued re-roll always replaces "penguinbaby".
					if (entity instanceof PenguinEntity animatable)
						animatable.setTexture("penguin1");
				}
			});
		} else if (entity instanceof PenguinEntity) {
			// This chain has no final else and never sets "penguin1". If all five draws miss, the
			// texture is left as it was.
			if (Mth.m_216271_(RandomSource.m_216327_(), 1, 6) == 2) {
				if (entity instanceof PenguinEntity animatable)
					animatable.setTexture("penguin2");
			} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 6) == 3) {
				if (entity instanceof PenguinEntity animatable)
					animatable.setTexture("penguin3");
			} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 6) == 4) {
				if (entity instanceof PenguinEntity animatable)
					animatable.setTexture("penguin4");
			} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 6) == 5) {
				if (entity instanceof PenguinEntity animatable)
					animatable.setTexture("penguin5");
			} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 6) == 6) {
				if (entity instanceof PenguinEntity animatable)
					animatable.setTexture("penguin6");
			}
		}
	}
}

/*
 * Listens for every entity joining a level and gives orangutans a texture. A baby gets
 * "orangutan2" at once and a random pick between the two textures after a delay; an adult gets the
 * random pick straight away. A baby of any other kind still queues a task, but that task does
 * nothing for it.
 */
package net.mcreator.biodiverse.procedures;

import javax.annotation.Nullable;

import net.mcreator.biodiverse.BiodiverseMod;
import net.mcreator.biodiverse.entity.OrangutanEntity;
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
public class AnimalBabiesProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		// The event's level and entity pass straight through; the public overload below passes a
		// null event instead.
		execute(event, event.getLevel(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livingEntity3 && _livingEntity3.m_6162_())) {
			if (entity instanceof OrangutanEntity animatable)
				animatable.setTexture("orangutan2");
			// 20 * 60 * 20 = 24000 ticks, 20 minutes at 20 ticks per second. The task does not
			// check whether the entity is still a baby, so the re-roll happens either way.
			BiodiverseMod.queueServerWork(20 * 60 * 20, () -> {
				if (entity instanceof OrangutanEntity) {
					// Each roll uses a fresh random source with inclusive bounds 1 and 2, so each
					// texture has about a half chance.
					if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1) {
						if (entity instanceof OrangutanEntity animatable)
							animatable.setTexture("orangutan");
					} else {
						if (entity instanceof OrangutanEntity animatable)
							animatable.setTexture("orangutan2");
					}
				}
			});
		} else if (entity instanceof OrangutanEntity && !(entity instanceof LivingEntity _livingEntity && _livingEntity.m_6162_())) {
			// The condition above holds for any adult orangutan, since babies always take the
			// first branch.
			if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1) {
				if (entity instanceof OrangutanEntity animatable)
					animatable.setTexture("orangutan");
			} else {
				if (entity instanceof OrangutanEntity animatable)
					animatable.setTexture("orangutan2");
			}
		}
	}
}

/*
 * Subscribes to every entity joining a level. When the entity is a Spider, it adds an
 * AvoidEntityGoal so that the spider moves away from RedPandaEntity.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.entity.RedPandaEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.monster.Spider;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RedPandaScareSpidersProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		Entity entity = event.getEntity();
		// The goal is added only when the level's f_46443_ flag is false.
		if (entity instanceof Spider spider && !entity.m_9236_().f_46443_) {
			// The goal has priority 2, flees within 12 blocks, walks at speed 1 and sprints at 1.3
			// when near.
			spider.f_21345_.m_25352_(2, new AvoidEntityGoal<>(spider, RedPandaEntity.class, (float) 12, 1, 1.3));
		}
	}
}

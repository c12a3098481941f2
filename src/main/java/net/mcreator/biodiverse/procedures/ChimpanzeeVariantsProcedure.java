/*
 * Sets a chimpanzee's texture when it joins a level, picking one of five looks with a single
 * random roll. Adults take their look at once. Young ones (where m_6162_ is true) get a baby
 * texture, store the roll under "chimpanzee" in persistent data, and queue a task that later swaps
 * in the matching adult texture. The names chosen here feed the texture path that ChimpanzeeModel
 * builds.
 */
package net.mcreator.biodiverse.procedures;

import javax.annotation.Nullable;

import net.mcreator.biodiverse.BiodiverseMod;
import net.mcreator.biodiverse.entity.ChimpanzeeEntity;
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
public class ChimpanzeeVariantsProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		execute(event, event.getLevel(), event.getEntity());
	}

	/**
	 * Entry point with no event: the null event makes loaded false, so the entity is always rolled
	 * as new.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ChimpanzeeEntity) {
			// A chimpanzee loaded from disk keeps the texture and variant it was saved with; one
			// roll serves all branches, so each texture gets an equal share.
			boolean loaded = event instanceof EntityJoinLevelEvent _joinEvent && _joinEvent.loadedFromDisk();
			// The roll is drawn before the age check so babies and adults share it. The adult path
			// stores nothing and queues nothing, so a loaded adult, or one whose roll is not 2 to
			// 5, keeps its current texture.
			int roll = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
			// "chimpanzeebaby" is set first as the default so that a roll outside 2 to 5 keeps it,
			// while the branches below override it. No "chimpanzee" value is stored for that
			// default.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6162_() : false)) {
				if (entity instanceof ChimpanzeeEntity _datEntSetS && !loaded)
					_datEntSetS.setTexture("chimpanzeebaby");
				if (loaded) {
				} else if (roll == 2) {
					if (entity instanceof ChimpanzeeEntity _datEntSetS)
						_datEntSetS.setTexture("chimpanzeebaby2");
					// The number is stored rather than the texture name because the queued task
					// reads this key, not the roll.
					entity.getPersistentData().m_128347_("chimpanzee", 2);
				} else if (roll == 5) {
					if (entity instanceof ChimpanzeeEntity _datEntSetS)
						_datEntSetS.setTexture("chimpanzeebaby5");
					entity.getPersistentData().m_128347_("chimpanzee", 5);
				} else if (roll == 3) {
					entity.getPersistentData().m_128347_("chimpanzee", 3);
					if (entity instanceof ChimpanzeeEntity _datEntSetS)
						_datEntSetS.setTexture("chimpanzeebaby3");
				} else if (roll == 4) {
					entity.getPersistentData().m_128347_("chimpanzee", 4);
					if (entity instanceof ChimpanzeeEntity _datEntSetS)
						_datEntSetS.setTexture("chimpanzeebaby4");
				}
				// After the 24000 delay the task reads the stored value as it is then. With no 2
				// to 5 stored it falls to the plain "chimpanzee" texture. Loaded babies still
				// queue this task and rely on whatever value was saved with them.
				BiodiverseMod.queueServerWork((24000), () -> {
					if (entity.getPersistentData().m_128459_("chimpanzee") == 2) {
						if (entity instanceof ChimpanzeeEntity _datEntSetS)
							_datEntSetS.setTexture("chimpanzee2");
					} else if (entity.getPersistentData().m_128459_("chimpanzee") == 3) {
						if (entity instanceof ChimpanzeeEntity _datEntSetS)
							_datEntSetS.setTexture("chimpanzee3");
					} else if (entity.getPersistentData().m_128459_("chimpanzee") == 4) {
						if (entity instanceof ChimpanzeeEntity _datEntSetS)
							_datEntSetS.setTexture("chimpanzee4");
					} else if (entity.getPersistentData().m_128459_("chimpanzee") == 5) {
						if (entity instanceof ChimpanzeeEntity _datEntSetS)
							_datEntSetS.setTexture("chimpanzee5");
					} else {
						if (entity instanceof ChimpanzeeEntity _datEntSetS)
							_datEntSetS.setTexture("chimpanzee");
					}
				});
			} else if (loaded) {
			} else if (roll == 2) {
				if (entity instanceof ChimpanzeeEntity _datEntSetS)
					_datEntSetS.setTexture("chimpanzee2");
			} else if (roll == 3) {
				if (entity instanceof ChimpanzeeEntity _datEntSetS)
					_datEntSetS.setTexture("chimpanzee3");
			} else if (roll == 4) {
				if (entity instanceof ChimpanzeeEntity _datEntSetS)
					_datEntSetS.setTexture("chimpanzee4");
			} else if (roll == 5) {
				if (entity instanceof ChimpanzeeEntity _datEntSetS)
					_datEntSetS.setTexture("chimpanzee5");
			}
		}
	}
}

/*
 * Checks rules shared by several creatures, each test in a fresh level: idle lions and cassowaries
 * rest until hurt, a lion's hurt, fall or kill clears sneaking, and dying creatures are removed on
 * their twentieth death tick. spawn() places any living type at y 64, and ticks() advances the
 * level n times.
 */
package net.mcreator.biodiverse.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.fml.HostLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** X-REST, X-STOPSNEAK and X-DEATH of jobs.md §13 (with LION-REST, CASS-REST, LION-BODY's sneak rule). */
class CrossCuttingRulesTest {
	ServerLevel level;
	ServerPlayer player;

	@BeforeAll
	static void boot() {
		HostLauncher.loadMod();
	}

	@BeforeEach
	void setUp() {
		level = HostLauncher.newLevel();
		player = HostLauncher.player(level);
	}

	<T extends LivingEntity> T spawn(EntityType<T> type, int x, int z) {
		return type.m_262496_(level, new BlockPos(x, 64, z), MobSpawnType.SPAWN_EGG);
	}

	void ticks(int n) {
		for (int i = 0; i < n; i++)
			HostLauncher.tick(level);
	}

	@Test // X-REST, LION-REST, CASS-REST
	void idleLionAndCassowaryRestUntilHurt() {
		LionEntity lion = spawn(BiodiverseModEntities.LION.get(), 400, 0); // far from the ocean at x < 0
		CassowaryEntity bird = spawn(BiodiverseModEntities.CASSOWARY.get(), 440, 0);
		// Accumulated with |= because the cassowary may rest and wake again while the loop waits
		// on the lion.
		boolean birdRested = false;
		// Up to 40000 ticks for the lion to start resting.
		for (int i = 0; i < 40000 && !lion.isResting(); i++) {
			HostLauncher.tick(level);
			birdRested |= bird.isResting();
		}
		assertTrue(lion.isResting());
		// Position kept so it can be compared after 20 more ticks, within half a block.
		double x = lion.m_20185_();
		ticks(20);
		assertEquals(x, lion.m_20185_(), 0.5, "stays still while resting (a walking lion covers blocks in 20 ticks)");
		lion.m_6469_(lion.m_269291_().m_269075_(player), 1);
		// Two ticks let the hurt wake the lion before the check.
		ticks(2);
		assertFalse(lion.isResting());
		// Skipped entirely when the cassowary already rested during the first loop.
		for (int i = 0; i < 40000 && !birdRested; i++) {
			HostLauncher.tick(level);
			birdRested = bird.isResting();
		}
		assertTrue(birdRested);
	}

	@Test // X-STOPSNEAK (StopSneakingProcedure from the lion's hurt, fall and kill)
	void lionStopsSneakingWhenHurtOrFallingAndItsPreyStopsWhenKilled() {
		LionEntity lion = spawn(BiodiverseModEntities.LION.get(), 60, 0);
		lion.m_20260_(true);
		lion.m_6469_(lion.m_269291_().m_269075_(player), 1);
		assertFalse(lion.m_6144_(), "hurt");
		// Sneaking is set again before each trigger so each assertion shows that one trigger alone
		// cleared it.
		lion.m_20260_(true);
		lion.m_142535_(10, 1, lion.m_269291_().m_268989_());
		assertFalse(lion.m_6144_(), "fall");
		CapybaraEntity prey = spawn(BiodiverseModEntities.CAPYBARA.get(), 62, 0);
		prey.m_20260_(true);
		// Damage of 1000 credited to the lion kills the capybara, so the kill path runs.
		prey.m_6469_(lion.m_269291_().m_269333_(lion), 1000);
		assertFalse(prey.m_6144_(), "killed by the lion");
	}

	@Test // X-DEATH
	void deadGeckoLibCreaturesAreRemovedOnTheTwentiethDeathTick() {
		List<EntityType<? extends LivingEntity>> types = List.of(BiodiverseModEntities.LION.get(), BiodiverseModEntities.CASSOWARY.get(), BiodiverseModEntities.REINDEER.get(),
				BiodiverseModEntities.ELK.get(), BiodiverseModEntities.HIPPO.get(), BiodiverseModEntities.MEERKAT.get(), BiodiverseModEntities.CAPYBARA.get(),
				BiodiverseModEntities.RED_PANDA.get(), BiodiverseModEntities.FENNEC_FOX.get());
		List<LivingEntity> dead = new java.util.ArrayList<>();
		// Incremented before each spawn, so the mobs stand at x 24, 28, 32 and on, 4 blocks apart.
		int x = 20;
		for (EntityType<? extends LivingEntity> type : types) {
			LivingEntity mob = spawn(type, x += 4, 10);
			mob.m_6469_(mob.m_269291_().m_269075_(player), 1000);
			dead.add(mob);
		}
		// After 19 ticks every corpse is still present; the twentieth tick removes them all.
		ticks(19);
		dead.forEach(mob -> assertFalse(mob.m_213877_(), mob + " still shown dying"));
		ticks(1);
		dead.forEach(mob -> assertTrue(mob.m_213877_(), mob + " removed"));
	}
}

/*
 * Tests the snowy owl entity in a level and player that HostLauncher builds fresh before each
 * test, after the mod is loaded once for the class. Helpers spawn an owl at a block position,
 * advance the level a given number of ticks, and produce an owl already brought down onto ground
 * navigation. Most tests tick in loops with a fixed cap until some condition holds, then assert
 * that it did. The assertions cover flight state, navigation type, pitch, target choice, drops,
 * breeding, fall handling and spawn rules.
 */
package net.mcreator.biodiverse.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.procedures.TundraBiomeSpawnsProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.HostLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SnowyOwlEntityTest {
	/**
	 * Replaced in setUp before every test, so no test sees blocks or entities left by another.
	 */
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
		player.m_6034_(20.5, 64, 0.5); // away from the ocean at x < 0
	}

	/**
	 * Spawns through the registered type with SPAWN_EGG as the reason. Tests pass y 70 or 120 to
	 * start the owl in the air and y 64 where the landing comments put the ground.
	 */
	SnowyOwlEntity owl(int x, int y, int z) {
		return BiodiverseModEntities.SNOWY_OWL.get().m_262496_(level, new BlockPos(x, y, z), MobSpawnType.SPAWN_EGG);
	}

	/**
	 * Spawns at y 70 and ticks once so the owl starts airborne. It then applies the same two calls
	 * the landing test uses and ticks again, so the switch to ground navigation has happened
	 * before the caller sees it. For x 30, z 0 the owl is placed at (30.5, 64, 0.5).
	 */
	SnowyOwlEntity landedOwl(int x, int z) {
		SnowyOwlEntity owl = owl(x, 70, z);
		ticks(1);
		owl.m_6034_(x + 0.5, 64, z + 0.5); // it lands and walks on ground navigation
		owl.m_6853_(true);
		ticks(1);
		return owl;
	}

	/**
	 * Each pass advances the level one tick through HostLauncher; n of zero or less does nothing.
	 */
	void ticks(int n) {
		for (int i = 0; i < n; i++)
			HostLauncher.tick(level);
	}

	@Test
	void airborneOwlFliesAndLandsOnGroundNavigation() {
		SnowyOwlEntity owl = owl(30, 70, 0);
		ticks(3);
		assertTrue(owl.isFlying());
		assertTrue(owl.m_20068_(), "no gravity while flying");
		// The navigation class is how these tests tell the owl's movement mode apart; it must
		// become GroundPathNavigation within one tick of landing.
		assertTrue(owl.m_21573_() instanceof FlyingPathNavigation);
		owl.m_6034_(30.5, 64, 0.5); // it lands
		owl.m_6853_(true);
		ticks(1);
		assertFalse(owl.isFlying());
		assertTrue(owl.m_21573_() instanceof GroundPathNavigation);
	}

	@Test
	void flyingOwlPitchesWithItsMotionAndLevelsOnTheGround() {
		level.m_7731_(new BlockPos(32, 125, 0), Blocks.f_50050_.m_49966_(), 3); // a perch above the owl
		SnowyOwlEntity owl = owl(30, 120, 0);
		// Stops once the f_82480_ part of the owl's motion turns positive, or after 100 ticks. The
		// assertion below fails if it never climbed toward the perch five blocks up.
		for (int i = 0; i < 100 && owl.m_20184_().f_82480_ <= 0; i++) // it may first head for a lower point
			HostLauncher.tick(level);
		Vec3 motion = owl.m_20184_();
		assertTrue(motion.f_82480_ > 0);
		// Expected pitch is atan2 of f_82480_ over m_165924_, in degrees. For example 0.1 and 0.1
		// give 45. The 1e-3 tolerance covers floating-point rounding.
		assertEquals(Math.toDegrees(Math.atan2(motion.f_82480_, motion.m_165924_())), owl.getFlightPitch(), 1e-3);
		owl.m_6034_(30.5, 64, 0.5); // it lands
		owl.m_6853_(true);
		ticks(1);
		// One tick after landing the pitch must be exactly zero, not merely small.
		assertEquals(0, owl.getFlightPitch());
	}

	@Test
	void owlOnTheGroundTakesOffOnItsOwn() {
		SnowyOwlEntity owl = landedOwl(30, 0);
		assertFalse(owl.isFlying());
		// Allows up to 250 ticks, which leaves margin past the 200th-tick takeoff noted in
		// huntsRabbits.
		for (int i = 0; i < 250 && !owl.isFlying(); i++)
			HostLauncher.tick(level);
		assertTrue(owl.isFlying());
	}

	@Test
	void withNoTreeNearAnAirborneOwlFliesToRandomPoints() {
		SnowyOwlEntity owl = owl(30, 120, 0); // no leaves or logs within reach
		Vec3 start = owl.m_20182_();
		// Stops once the m_82557_ value from the start reaches 4, or after 100 ticks.
		for (int i = 0; i < 100 && owl.m_20182_().m_82557_(start) < 4; i++)
			HostLauncher.tick(level);
		assertTrue(owl.m_20182_().m_82557_(start) >= 4, "flew away from where it was");
	}

	@Test
	void owlsLetOutAboveATreetopAllComeDown() {
		for (int x = 49; x <= 51; x++)
			for (int z = -1; z <= 1; z++)
				level.m_7731_(new BlockPos(x, 68, z), Blocks.f_50050_.m_49966_(), 3); // a 3x3 treetop
		List<SnowyOwlEntity> owls = new ArrayList<>();
		for (int i = 0; i < 10; i++)
			owls.add(owl(54, 73, 0)); // 3 beside and 5 above the treetop
		// A set, so an owl counted once stays counted even if it takes off again. The test
		// therefore checks that every owl touched down at some point within 100 ticks, not that
		// all are down at the end.
		Set<SnowyOwlEntity> down = new HashSet<>();
		for (int i = 0; i < 100 && down.size() < owls.size(); i++) {
			HostLauncher.tick(level);
			owls.stream().filter(SnowyOwlEntity::m_20096_).forEach(down::add);
		}
		assertEquals(owls.size(), down.size());
	}

	@Test
	void huntsRabbits() {
		// Builds a rabbit EntityType from Rabbit::new in the CREATURE category, separate from any
		// registered type.
		EntityType<Rabbit> rabbitType = EntityType.Builder.<Rabbit>m_20704_(Rabbit::new, MobCategory.CREATURE).m_20699_(0.4f, 0.5f).m_20712_("rabbit");
		// Supplies an attribute set for that new type through the map ForgeHooks.getAttributesView
		// returns, built from Mob.m_21552_.
		ForgeHooks.getAttributesView().put(rabbitType, Mob.m_21552_().m_22265_());
		SnowyOwlEntity owl = landedOwl(100, 0); // it stays within reach until it takes off at its 200th tick
		LivingEntity rabbit = rabbitType.m_262496_(level, new BlockPos(104, 64, 0), MobSpawnType.SPAWN_EGG);
		// The cap of 190 ticks keeps the loop short of the owl's takeoff. The loop ends early once
		// m_5448_ is non-null, and assertSame then requires that target to be this rabbit.
		for (int i = 0; i < 190 && owl.m_5448_() == null; i++)
			HostLauncher.tick(level);
		assertSame(rabbit, owl.m_5448_());
	}

	@Test
	void alwaysDropsAFeather() {
		SnowyOwlEntity owl = owl(30, 64, 0);
		// The level is searched straight after this single call with no tick, so the feather item
		// entity must be added during the call itself.
		owl.m_6469_(owl.m_269291_().m_269264_(), 1000);
		assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity item && item.m_32055_().m_150930_(Items.f_42402_)));
	}

	@Test
	void rabbitPutsAnOwlInLove() {
		SnowyOwlEntity owl = owl(100, 64, 0);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42697_));
		// No tick follows, so m_27593_ must already hold right after the interaction.
		owl.m_6071_(player, InteractionHand.MAIN_HAND);
		assertTrue(owl.m_27593_());
	}

	@Test
	void fallsWithoutDamage() {
		SnowyOwlEntity owl = owl(30, 64, 0);
		// m_142535_ with 20 and 1 must return false, and m_21223_ must still equal m_21233_
		// afterwards.
		assertFalse(owl.m_142535_(20, 1, owl.m_269291_().m_268989_()));
		assertEquals(owl.m_21233_(), owl.m_21223_());
	}

	@Test
	void spawnsInSnowyBiomesOnly() {
		BlockPos pos = new BlockPos(5, 64, 5);
		// The new level's default biome must refuse a natural spawn at (5, 64, 5) before any biome
		// is set.
		assertFalse(SpawnPlacements.m_217074_(BiodiverseModEntities.SNOWY_OWL.get(), level, MobSpawnType.NATURAL, pos, level.f_46441_));
		level.setBiome(new ResourceLocation("minecraft:snowy_plains"));
		assertTrue(SpawnPlacements.m_217074_(BiodiverseModEntities.SNOWY_OWL.get(), level, MobSpawnType.NATURAL, pos, level.f_46441_));
		level.setBiome(new ResourceLocation("minecraft:snowy_taiga"));
		// From here the procedure is called directly at the same coordinates instead of going
		// through SpawnPlacements. ice_spikes set with forge:is_snowy must pass, and taiga set
		// with minecraft:is_taiga must fail.
		assertTrue(TundraBiomeSpawnsProcedure.execute(level, 5, 64, 5));
		level.setBiome(new ResourceLocation("minecraft:ice_spikes"), "forge:is_snowy");
		assertTrue(TundraBiomeSpawnsProcedure.execute(level, 5, 64, 5));
		level.setBiome(new ResourceLocation("minecraft:taiga"), "minecraft:is_taiga");
		assertFalse(TundraBiomeSpawnsProcedure.execute(level, 5, 64, 5));
	}
}

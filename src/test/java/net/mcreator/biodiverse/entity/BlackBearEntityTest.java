/*
 * Tests for the black bear: shearing, honey feeding, begging, defending a cub, fleeing, breeding,
 * the coat roll, resting and spawn biomes. setUp gives every test a fresh level and a player at
 * (20.5, 64, 0.5). The helper bear creates a bear at y 64, hold puts a stack in the player's main
 * hand, and furDropped sums the fur lying in the level. Most tests act on the bear through m_6071_
 * with the held item, then advance the level with ticks.
 */
package net.mcreator.biodiverse.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.HostLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlackBearEntityTest {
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
	 * Callers pick x and z, e.g. x 24 puts the bear 4 blocks from the player along x.
	 */
	BlackBearEntity bear(int x, int z) {
		return BiodiverseModEntities.BLACK_BEAR.get().m_262496_(level, new BlockPos(x, 64, z), MobSpawnType.SPAWN_EGG);
	}

	void ticks(int n) {
		for (int i = 0; i < n; i++)
			HostLauncher.tick(level);
	}

	void hold(net.minecraft.world.item.Item item, int count) {
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, count));
	}

	/**
	 * Sums stack counts rather than entities, so one dropped stack of 2 fur counts as 2.
	 */
	int furDropped() {
		return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_())
				.filter(s -> s.m_150930_(BiodiverseModItems.BLACK_BEAR_FUR.get())).mapToInt(ItemStack::m_41613_).sum();
	}

	@Test
	void shearingGivesFurOnceUntilItRegrows() {
		BlackBearEntity bear = bear(40, 0);
		hold(Items.f_42574_, 1);
		bear.m_6071_(player, InteractionHand.MAIN_HAND);
		assertTrue(bear.isSheared());
		int fur = furDropped();
		// One shear drops 1 to 3 fur and puts 1 point of m_41773_ on the held tool.
		assertTrue(fur >= 1 && fur <= 3, "fur " + fur);
		assertEquals(1, player.m_21205_().m_41773_());
		bear.m_6071_(player, InteractionHand.MAIN_HAND);
		// Shearing again at once must add no fur.
		assertEquals(fur, furDropped(), "already sheared");
		// After 24000 ticks the fur must have grown back.
		ticks(24000);
		assertFalse(bear.isSheared());
	}

	@Test
	void honeycombIsEatenAndCalmsTheBearForAWhile() {
		BlackBearEntity bear = bear(40, 0);
		hold(Items.f_42784_, 2);
		bear.m_6071_(player, InteractionHand.MAIN_HAND);
		// The stack of 2 drops to 1, so each feeding uses one item.
		assertEquals(1, player.m_21205_().m_41613_());
		assertEquals("animation.grizzlyeat", bear.getSyncedAnimation());
		// After 26 ticks hasHoney is true and DATA_isscared false. 2400 ticks later the honey is
		// gone and DATA_isscared is set again.
		ticks(26);
		assertTrue(bear.hasHoney());
		assertFalse(bear.m_20088_().m_135370_(BlackBearEntity.DATA_isscared));
		ticks(2400);
		assertFalse(bear.hasHoney());
		assertTrue(bear.m_20088_().m_135370_(BlackBearEntity.DATA_isscared));
	}

	@Test
	void begsFromAPlayerHoldingHoney() {
		BlackBearEntity bear = bear(24, 0);
		// At x 24 the bear must beg within one tick while f_42787_ is held, and stop one tick
		// after the hand switches to f_42579_.
		hold(Items.f_42787_, 1);
		ticks(1);
		assertTrue(bear.isBegging());
		hold(Items.f_42579_, 1);
		ticks(1);
		assertFalse(bear.isBegging());
	}

	@Test
	void motherAttacksAPlayerNearHerCubUnlessOfferedBerries() {
		BlackBearEntity mother = bear(24, 0);
		BlackBearEntity cub = bear(29, 0); // 5 from its mother, 9 from the player
		cub.m_6863_(true);
		// While f_151079_ is held the mother leaves the player alone for 20 ticks. After the hand
		// is emptied she must target the player within 200 ticks.
		hold(Items.f_151079_, 1);
		ticks(20);
		assertNull(mother.m_5448_());
		player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		for (int i = 0; i < 200 && mother.m_5448_() == null; i++) {
			cub.m_6034_(mother.m_20185_() + 5, mother.m_20186_(), mother.m_20189_()); // both wander: keep the scene
			player.m_6034_(mother.m_20185_() - 3, mother.m_20186_(), mother.m_20189_());
			HostLauncher.tick(level);
		}
		assertSame(player, mother.m_5448_());
	}

	@Test
	void woundedBearFleesPlayers() {
		BlackBearEntity bear = bear(24, 0);
		// Health is set to 4 before ticking so the bear starts wounded.
		bear.m_21153_(4);
		// Stops once the bear is more than 2 blocks farther away than at the start, or after 200
		// ticks.
		double before = bear.m_20270_(player);
		for (int i = 0; i < 200 && bear.m_20270_(player) <= before + 2; i++) // once away it may stroll back
			HostLauncher.tick(level);
		assertTrue(bear.m_20270_(player) > before + 2, "moved away");
	}

	@Test
	void sweetBerriesPutABearInLoveAndItsCubIsHalfSize() {
		BlackBearEntity bear = bear(100, 0), cub = bear(101, 0);
		hold(Items.f_42780_, 1);
		bear.m_6071_(player, InteractionHand.MAIN_HAND);
		assertTrue(bear.m_27593_());
		cub.m_6863_(true);
		ticks(1);
		// One tick after m_6863_(true) the cub's width must be 0.65.
		assertEquals(0.65f, cub.m_20205_(), 1e-6);
	}

	@Test
	void spawnRollsOneOfSixCoats() {
		Set<String> textures = new HashSet<>();
		// 80 bears at z 0 to 79 must show more than 3 distinct coats, each blackbear or blackbear2
		// to blackbear6.
		for (int i = 0; i < 80; i++)
			textures.add(bear(100, i).getTexture());
		assertTrue(textures.size() > 3 && textures.stream().allMatch(t -> t.matches("blackbear[2-6]?")), textures.toString());
	}

	@Test
	void idleBearRests200To600Ticks() {
		BlackBearEntity bear = bear(100, 0);
		// Waits up to 30000 ticks for a rest to begin, then counts its ticks up to 1300. 199 to
		// 601 gives one tick of slack at each end of the 200 to 600 range.
		for (int i = 0; i < 30000 && !bear.isResting(); i++)
			HostLauncher.tick(level);
		int rest = 0;
		for (; rest < 1300 && bear.isResting(); rest++) {
			bear.m_20334_(0, -0.2, 0); // pressed to the ground, so not idle: no new rest can start in the tick this one ends
			HostLauncher.tick(level);
		}
		assertTrue(rest >= 199 && rest <= 601, "rested " + rest);
	}

	@Test
	void spawnsInForestBiomesOnly() {
		BlockPos pos = new BlockPos(5, 64, 5);
		// Same position in three biomes: the default fails, minecraft:forest with
		// minecraft:is_forest passes, and mod:woods tagged only forge:is_forest passes.
		assertFalse(SpawnPlacements.m_217074_(BiodiverseModEntities.BLACK_BEAR.get(), level, MobSpawnType.NATURAL, pos, level.f_46441_));
		level.setBiome(new ResourceLocation("minecraft:forest"), "minecraft:is_forest");
		assertTrue(SpawnPlacements.m_217074_(BiodiverseModEntities.BLACK_BEAR.get(), level, MobSpawnType.NATURAL, pos, level.f_46441_));
		level.setBiome(new ResourceLocation("mod:woods"), "forge:is_forest");
		assertTrue(SpawnPlacements.m_217074_(BiodiverseModEntities.BLACK_BEAR.get(), level, MobSpawnType.NATURAL, pos, level.f_46441_));
	}
}

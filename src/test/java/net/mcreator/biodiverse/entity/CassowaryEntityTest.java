/*
 * Tests for the cassowary: digging up a seed, turning on a player only once hurt, being calmed,
 * falling in love, laying an egg block instead of a baby, growing up, and its loot table. setUp
 * gives each test a fresh level and player. provoked builds an aggressive bird by hurting it once
 * as the player, then ticking until m_5912_ turns true or 40 ticks pass. Birds are always created
 * at y 64, and items counts loose item entities so the dig result can be timed.
 */
package net.mcreator.biodiverse.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.biodiverse.init.BiodiverseModBlocks;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.HostLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CassowaryEntityTest {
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

	CassowaryEntity bird(int x, int z) {
		return BiodiverseModEntities.CASSOWARY.get().m_262496_(level, new BlockPos(x, 64, z), MobSpawnType.SPAWN_EGG);
	}

	void ticks(int n) {
		for (int i = 0; i < n; i++)
			HostLauncher.tick(level);
	}

	void hold(Item item, int count) {
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, count));
	}

	/** The player hits the bird and it fights back until it is aggressive. */
	CassowaryEntity provoked(int x, int z) {
		CassowaryEntity bird = bird(x, z);
		ticks(2); // a mob hurt on its very first tick keeps no grudge (its hurt timestamp is still 0)
		bird.m_6469_(player.m_269291_().m_269075_(player), 1);
		// Stops as soon as m_5912_ is true; callers check the aggression flag and the target
		// themselves.
		for (int i = 0; i < 40 && !bird.m_5912_(); i++)
			HostLauncher.tick(level);
		return bird;
	}

	long items() {
		return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).count();
	}

	@Test // CASS-DIG
	void melonSliceMakesACalmBirdDigUpASeed() {
		CassowaryEntity bird = bird(30, 0);
		hold(Items.f_42575_, 2);
		bird.m_6071_(player, InteractionHand.MAIN_HAND);
		// One slice is taken from the stack of 2. The seed appears on the 40th tick: no item after
		// 39, then one item after 40, when digging has ended.
		assertEquals(1, player.m_21205_().m_41613_());
		assertTrue(bird.isDigging());
		ticks(39);
		assertEquals(0, items());
		ticks(1);
		assertFalse(bird.isDigging());
		assertEquals(1, items());
	}

	@Test // CASS-AGGRO (issue 4 mend): calm birds leave players alone, a hit one turns on the player
	void cassowaryTurnsOnAPlayerOnlyOnceProvoked() {
		CassowaryEntity calm = bird(4, 0);
		// Left alone for 100 ticks, the calm bird must have no target and m_5912_ false.
		ticks(100);
		assertNull(calm.m_5448_());
		assertFalse(calm.m_5912_());
		CassowaryEntity bird = provoked(4, 3);
		assertTrue(bird.m_20088_().m_135370_(CassowaryEntity.DATA_aggression));
		assertSame(player, bird.m_5448_());
	}

	@Test // CASS-CALM
	void melonSlicesCalmAnAggressiveBird() {
		CassowaryEntity bird = provoked(4, 0);
		assertTrue(bird.m_5912_());
		for (int i = 0; i < 300 && bird.m_5912_(); i++) { // a 15% roll per slice
			// A full stack of 64 is set each round so the hand never runs dry. At 15% per slice,
			// 300 slices all missing has odds of 0.85^300, which is negligible.
			hold(Items.f_42575_, 64);
			bird.m_6071_(player, InteractionHand.MAIN_HAND);
		}
		assertFalse(bird.m_20088_().m_135370_(CassowaryEntity.DATA_aggression));
	}

	@Test // CASS-LOVE, and its guard: refused while aggressive
	void melonBlockPutsACalmBirdInLove() {
		CassowaryEntity angry = provoked(4, 0);
		hold(Blocks.f_50186_.m_5456_(), 2);
		// The angry bird refuses the item: no love, and the stack of 2 stays whole. The same stack
		// then puts a calm bird in love and drops to 1.
		angry.m_6071_(player, InteractionHand.MAIN_HAND);
		assertFalse(angry.m_27593_());
		assertEquals(2, player.m_21205_().m_41613_());
		CassowaryEntity bird = bird(30, 0);
		bird.m_6071_(player, InteractionHand.MAIN_HAND);
		assertTrue(bird.m_27593_());
		assertEquals(1, player.m_21205_().m_41613_());
	}

	@Test // CASS-EGG
	void twoBirdsInLoveLayAnEggInsteadOfABaby() {
		CassowaryEntity a = bird(30, 0), b = bird(31, 0);
		// m_27595_ is called on both birds with the player, so they are paired without any
		// feeding.
		a.m_27595_(player);
		b.m_27595_(player);
		BlockPos egg = null;
		for (int i = 0; i < 1000 && egg == null; i++) {
			HostLauncher.tick(level);
			// Each tick scans the box from (20, 60, -10) to (42, 68, 10), around the birds at x 30
			// and 31, for a CASSOWARY_EGG block.
			for (BlockPos pos : BlockPos.m_121976_(20, 60, -10, 42, 68, 10))
				if (level.m_8055_(pos).m_60713_(BiodiverseModBlocks.CASSOWARY_EGG.get()))
					egg = pos.m_7949_();
		}
		assertNotNull(egg);
		// The egg takes the place of a baby, so the whole level must hold no baby cassowary.
		assertEquals(0, level.getAllEntities().stream().filter(e -> e instanceof CassowaryEntity c && c.m_6162_()).count());
		assertTrue(a.m_146764_() > 0 && b.m_146764_() > 0, "both parents wait before breeding again");
	}

	@Test // CASS-GROWUP
	void chickGetsTheAdultTextureWhenGrown() {
		CassowaryEntity chick = BiodiverseModEntities.CASSOWARY.get().m_20615_(level);
		chick.m_6863_(true);
		chick.m_6034_(30.5, 64, 0.5);
		// m_6518_ runs with BREEDING before m_7967_ adds the chick, and the baby texture is
		// checked at once.
		chick.m_6518_(level, level.m_6436_(chick.m_20183_()), MobSpawnType.BREEDING, null, null);
		level.m_7967_(chick);
		assertEquals("cassowarybaby", chick.getTexture());
		// After m_146762_(-2) and 3 ticks, the texture must switch from cassowarybaby to
		// cassowary.
		chick.m_146762_(-2);
		ticks(3);
		assertEquals("cassowary", chick.getTexture());
	}

	@Test // CASS-LOOT
	void cassowaryUsesTheFlightlessBirdLootTable() {
		// The table is biodiverse:entities/flightless_bird rather than one named after the
		// cassowary.
		assertEquals(new ResourceLocation("biodiverse", "entities/flightless_bird"), bird(30, 0).m_7582_());
	}
}

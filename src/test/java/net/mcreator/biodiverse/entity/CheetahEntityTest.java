/*
 * Checks the cheetah's taming, its owner right-click mode cycle, feeding and following, each test
 * in a fresh level with one player at x 20.5. setUp must run before the helpers, since tamed() and
 * state() both work on the level and player fields. tamed() spawns a cheetah and repeats food
 * clicks until it reports tamed, and state() reads the synced mode string that most assertions
 * compare.
 */
package net.mcreator.biodiverse.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.HostLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CheetahEntityTest {
	ServerLevel level;
	ServerPlayer player;

	@BeforeAll
	static void boot() {
		// Runs once for the whole class, before setUp builds any level.
		HostLauncher.loadMod();
	}

	@BeforeEach
	void setUp() {
		level = HostLauncher.newLevel();
		player = HostLauncher.player(level);
		player.m_6034_(20.5, 64, 0.5); // away from the ocean at x < 0
	}

	/** Tames a cheetah as a player would: chicken right-clicks until one takes. */
	CheetahEntity tamed(BlockPos pos) {
		CheetahEntity cheetah = BiodiverseModEntities.CHEETAH.get().m_262496_(level, pos, MobSpawnType.SPAWN_EGG);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42581_, 64));
		// Stops at the first click that tames, capped at 60 clicks; if all 60 fail the cheetah
		// comes back untamed and the mode checks in the calling test fail.
		for (int i = 0; i < 60 && !cheetah.m_21824_(); i++)
			cheetah.m_6071_(player, InteractionHand.MAIN_HAND);
		// Clears the hand, otherwise later owner clicks would feed the cheetah, which keeps it
		// following instead of advancing its mode.
		player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		return cheetah;
	}

	String state(CheetahEntity cheetah) {
		// Yields "following", "sitting" or "wandering" in these tests.
		return cheetah.m_20088_().m_135370_(CheetahEntity.DATA_Following);
	}

	@Test
	void tameGivesTheCheetahAnOwnerAndUsesFoodEachTry() {
		CheetahEntity cheetah = BiodiverseModEntities.CHEETAH.get().m_262496_(level, new BlockPos(23, 64, 3), MobSpawnType.SPAWN_EGG);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42581_, 64));
		// Declared outside the loop so its final value is the number of clicks made.
		int tries = 0;
		for (; tries < 60 && !cheetah.m_21824_(); tries++)
			cheetah.m_6071_(player, InteractionHand.MAIN_HAND);
		assertTrue(cheetah.m_21830_(player));
		// Each click uses one item: taming on the third click leaves 64 - 3 = 61.
		assertEquals(64 - tries, player.m_21205_().m_41613_());
	}

	@Test
	void ownerRightClicksCycleSittingWanderingFollowing() {
		CheetahEntity cheetah = tamed(new BlockPos(23, 64, 3));
		assertEquals("following", state(cheetah));
		// Parallel arrays: click i + 1 must give states[i] with movement speed speeds[i], so three
		// clicks bring the cheetah back to following.
		String[] states = { "sitting", "wandering", "following" };
		double[] speeds = { 0.0, 0.41, 0.4 };
		for (int i = 0; i < 3; i++) {
			cheetah.m_6071_(player, InteractionHand.MAIN_HAND);
			assertEquals(states[i], state(cheetah));
			assertEquals(speeds[i], cheetah.m_21051_(Attributes.f_22279_).m_22135_(), 1e-9);
			assertEquals("Cheetah is " + states[i], player.getLastMessage().getString());
			assertTrue(player.isLastMessageActionBar());
			// The sit animation is checked only after the first click.
			if (i == 0)
				assertEquals("animation.CheetahSit", cheetah.getSyncedAnimation());
		}
	}

	@Test
	void ownerFeedingChickenGivesAgility() {
		CheetahEntity cheetah = tamed(new BlockPos(23, 64, 3));
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42581_, 5));
		cheetah.m_6071_(player, InteractionHand.MAIN_HAND);
		// One chicken is eaten, so 5 becomes 4.
		assertEquals(4, player.m_21205_().m_41613_());
		assertEquals(200, player.m_21124_(BiodiverseModMobEffects.CHEETAHS_AGILITY.get()).m_19557_());
		// Feeding does not advance the mode cycle.
		assertEquals("following", state(cheetah));
	}

	@Test
	void strangerRightClickChangesNothing() {
		CheetahEntity cheetah = tamed(new BlockPos(23, 64, 3));
		ServerPlayer other = new ServerPlayer(level, "Other");
		other.m_6034_(24.5, 64, 4.5);
		level.m_7967_(other);
		cheetah.m_6071_(other, InteractionHand.MAIN_HAND);
		assertEquals("following", state(cheetah));
		// A null last message means the stranger was told nothing.
		assertNull(other.getLastMessage());
	}

	@Test
	void followsOwnerOnlyWhileFollowing() {
		// Both start about 30 blocks from the player, the sitter 10 blocks further along z.
		CheetahEntity follower = tamed(new BlockPos(50, 64, 0));
		CheetahEntity sitter = tamed(new BlockPos(50, 64, 10));
		sitter.m_6071_(player, InteractionHand.MAIN_HAND);
		// 99 exceeds either starting distance, so the first tick sets the real minimum.
		double closest = 99, sitterClosest = 99;
		for (int i = 0; i < 40; i++) {
			HostLauncher.tick(level);
			closest = Math.min(closest, follower.m_20270_(player));
			sitterClosest = Math.min(sitterClosest, sitter.m_20270_(player));
		}
		assertTrue(closest < 8, "following cheetah came to its owner");
		// More than 25 means the sitter barely moved from its start of about 31 blocks (29.5 along
		// x, 9.5 along z).
		assertTrue(sitterClosest > 25, "sitting cheetah stayed");
	}
}

/*
 * Checks the musk ox's coat cycle and its first-spawn data in a hosted level. A grazing ox grows a
 * shearable coat, and shearing it drops qiviut and resets the coat and texture. Shearing before
 * the coat grows does nothing, and a fresh spawn stores an age. setUp moves the player to x 20.5,
 * and two helpers read the ox's synced shearable flag and total the qiviut lying on the ground.
 */
package net.mcreator.biodiverse.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.HostLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MuskOxEntityTest {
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
	 * The flag comes from the ox's synced data; in the first test the texture switches along with
	 * it.
	 */
	boolean shearable(MuskOxEntity ox) {
		return ox.m_20088_().m_135370_(MuskOxEntity.DATA_Shearable);
	}

	int qiviutDropped() {
		// The helper sums stack counts rather than entities, so one item entity holding 3 qiviut
		// counts as 3.
		return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_())
				.filter(s -> s.m_150930_(BiodiverseModItems.QIVIUT.get())).mapToInt(ItemStack::m_41613_).sum();
	}

	@Test
	void grazingMakesTheCoatShearableAndShearsGiveQiviut() {
		MuskOxEntity ox = BiodiverseModEntities.MUSK_OX.get().m_262496_(level, new BlockPos(20, 64, 20), MobSpawnType.SPAWN_EGG);
		// Grazing is random, so the loop allows up to 80000 ticks and stops on the first tick the
		// flag is set.
		for (int i = 0; i < 80000 && !shearable(ox); i++)
			HostLauncher.tick(level);
		assertTrue(shearable(ox), "a grazing musk ox grew its coat");
		assertEquals("muskox2", ox.getTexture());
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42574_));
		// Shearing must report success, clear the flag and return the texture to "muskox". It must
		// drop 1 to 3 qiviut, and the last check on the held shears reads 1 here where the failed
		// shearing test expects 0.
		assertEquals(InteractionResult.SUCCESS, ox.m_6071_(player, InteractionHand.MAIN_HAND));
		assertFalse(shearable(ox));
		assertEquals("muskox", ox.getTexture());
		int qiviut = qiviutDropped();
		assertTrue(qiviut >= 1 && qiviut <= 3, "1-3 qiviut, got " + qiviut);
		assertEquals(1, player.m_21205_().m_41773_());
	}

	@Test
	void shearsDoNothingBeforeTheCoatGrows() {
		MuskOxEntity ox = BiodiverseModEntities.MUSK_OX.get().m_262496_(level, new BlockPos(20, 64, 20), MobSpawnType.SPAWN_EGG);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42574_));
		// Without a coat the interaction drops no qiviut and leaves that value on the shears at 0.
		ox.m_6071_(player, InteractionHand.MAIN_HAND);
		assertEquals(0, qiviutDropped());
		assertEquals(0, player.m_21205_().m_41773_());
	}

	@Test
	void firstSpawnSetsPersistentAge() {
		MuskOxEntity ox = BiodiverseModEntities.MUSK_OX.get().m_262496_(level, new BlockPos(20, 64, 20), MobSpawnType.SPAWN_EGG);
		// The age key is read as a double and must already be 100.0 right after spawning, with no
		// tick run.
		assertEquals(100.0, ox.getPersistentData().m_128459_("age"));
	}
}

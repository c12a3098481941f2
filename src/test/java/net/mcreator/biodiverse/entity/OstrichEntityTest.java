/*
 * Tests ostrich riding, the saddle texture, the saddle flag written at spawn and the owner menu,
 * with each test building its own level. The saddle helper puts the saddle item straight into
 * handler slot 1 through the capability, bypassing the menu, so a test can saddle an ostrich that
 * has no owner. The riding and texture checks then follow from what that slot holds after an
 * interaction or a tick.
 */
package net.mcreator.biodiverse.entity;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.world.inventory.OstrichInventoryMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.HostLauncher;

class OstrichEntityTest {
	@BeforeAll
	static void load() {
		HostLauncher.loadMod();
	}

	static OstrichEntity ostrich(ServerLevel level, int x) {
		return BiodiverseModEntities.OSTRICH.get().m_262496_(level, new BlockPos(x, 64, 8), MobSpawnType.SPAWN_EGG);
	}

	static void saddle(OstrichEntity ostrich) {
		// With ifPresent, an ostrich that lacks the handler simply stays unsaddled, and the test
		// that relies on it fails at its own assertion.
		ostrich.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(h -> h.insertItem(1, new ItemStack(Items.f_42450_), false));
	}

	@Test // OST-RIDE
	void aSaddledOstrichTakesItsRiderAndAnUnsaddledOneDoesNot() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		OstrichEntity bare = ostrich(level, 8);
		// The same interaction leaves the player on foot beside the bare ostrich but mounts him
		// once slot 1 holds the saddle.
		player.m_36157_(bare, InteractionHand.MAIN_HAND);
		assertNull(player.m_20202_());
		OstrichEntity saddled = ostrich(level, 12);
		saddle(saddled);
		player.m_36157_(saddled, InteractionHand.MAIN_HAND);
		assertSame(saddled, player.m_20202_());
	}

	@Test // OST-SADDLETEX: an adult shows its saddle, a baby never does
	void theSaddleShowsOnAnAdultOnly() {
		ServerLevel level = HostLauncher.newLevel();
		OstrichEntity adult = ostrich(level, 8);
		OstrichEntity baby = ostrich(level, 12);
		// Age -24000 makes this one a baby. Both ostriches get a saddle, yet after one tick only
		// the adult shows "ostrichsaddle", and taking the adult's saddle out returns it to
		// "ostrich" on the next tick.
		baby.m_146762_(-24000);
		saddle(adult);
		saddle(baby);
		HostLauncher.tick(level);
		assertEquals("ostrichsaddle", adult.getTexture());
		assertEquals("ostrich", baby.getTexture());
		adult.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(h -> h.extractItem(1, 1, false));
		HostLauncher.tick(level);
		assertEquals("ostrich", adult.getTexture());
	}

	@Test // OST-INIT
	void aSpawnedOstrichIsMarkedUnsaddled() {
		OstrichEntity ostrich = ostrich(HostLauncher.newLevel(), 8);
		// The key must exist and hold false, so spawning writes the flag explicitly rather than
		// leaving it absent.
		assertTrue(ostrich.getPersistentData().m_128441_("saddle"));
		assertFalse(ostrich.getPersistentData().m_128471_("saddle"));
	}

	@Test // OST-INV: only its owner, sneaking with an empty hand, opens the menu; a shift-clicked saddle goes to slot 1
	void theOwnerOpensTheOstrichMenu() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		OstrichEntity ostrich = ostrich(level, 8);
		// Sneaking alone opens nothing for a stranger; the same sneaking interaction after taming
		// opens the ostrich menu.
		player.m_20260_(true);
		player.m_36157_(ostrich, InteractionHand.MAIN_HAND);
		assertNull(player.f_36096_, "not its owner");
		ostrich.m_21828_(player);
		player.m_36157_(ostrich, InteractionHand.MAIN_HAND);
		OstrichInventoryMenu menu = assertInstanceOf(OstrichInventoryMenu.class, player.f_36096_);
		player.m_150109_().m_36054_(new ItemStack(Items.f_42450_));
		// Quick-moving the saddle from slot 29 skips slot 0, which stays empty, and lands it in
		// slot 1.
		menu.m_7648_(player, 29);
		assertTrue(menu.f_38839_.get(0).m_7993_().m_41619_());
		assertSame(Items.f_42450_, menu.f_38839_.get(1).m_7993_().m_41720_());
	}
}

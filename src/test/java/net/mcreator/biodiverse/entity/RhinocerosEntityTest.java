/*
 * Tests rhinoceros variants, riding, the owner menu, the charge and its stun, and how the rhino
 * behaves in water. saddledAndRidden builds the shared start: the owner sneaks to open the menu,
 * quick-moves a saddle in, closes the menu, stands, interacts again to mount and faces +z, the
 * axis along which the charge tests measure. The charge is driven two ways: by holding and
 * releasing the key mapping over ticks, or by sending the charge message straight to the packet
 * handler. The tests then read the rhino's cooldown and the start tick stored on the player.
 */
package net.mcreator.biodiverse.entity;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.biodiverse.BiodiverseMod;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.mcreator.biodiverse.init.BiodiverseModKeyMappings;
import net.mcreator.biodiverse.network.RhinoChargeMessage;
import net.mcreator.biodiverse.world.inventory.RhinoInventoryMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.HostLauncher;

class RhinocerosEntityTest {
	@BeforeAll
	static void load() {
		HostLauncher.loadMod();
	}

	static void tick(ServerLevel level, int ticks) {
		for (int i = 0; i < ticks; i++)
			HostLauncher.tick(level);
	}

	/**
	 * y is a parameter so the water test can spawn rhinos at y 50.
	 */
	static RhinocerosEntity rhino(ServerLevel level, int x, int y) {
		return BiodiverseModEntities.RHINOCEROS.get().m_262496_(level, new BlockPos(x, y, 8), MobSpawnType.SPAWN_EGG);
	}

	/** The owner puts a saddle in through the menu (shift-click from the hotbar), mounts and faces +z. */
	static RhinocerosEntity saddledAndRidden(ServerLevel level, ServerPlayer player, int x, int y) {
		RhinocerosEntity rhino = rhino(level, x, y);
		rhino.m_21828_(player);
		player.m_20260_(true);
		player.m_36157_(rhino, InteractionHand.MAIN_HAND);
		player.m_150109_().m_36054_(new ItemStack(Items.f_42450_));
		// Slot 29 holds the saddle just added to the player's inventory, and quick-moving it puts
		// the saddle in the rhino's menu.
		player.f_36096_.m_7648_(player, 29);
		// The menu is closed and sneaking is cleared, so the next interaction mounts instead of
		// reopening the menu.
		player.m_6915_();
		player.m_20260_(false);
		player.m_36157_(rhino, InteractionHand.MAIN_HAND);
		player.m_146922_(0);
		return rhino;
	}

	@Test // RHINO-VARIANT
	void aRhinoSpawnedOnSnowIsWoolly() {
		ServerLevel level = HostLauncher.newLevel();
		// The block placed at y 63 under the first rhino is what the test name calls snow, and
		// that rhino must be woolly. The rhino at x 20 stands on the level's own ground and must
		// be one of the three other variants.
		level.m_7731_(new BlockPos(8, 63, 8), Blocks.f_50127_.m_49966_(), 3);
		assertEquals("woolly_rhino", rhino(level, 8, 64).getTexture());
		assertTrue(java.util.List.of("black_rhino1", "white_rhino", "black_rhino").contains(rhino(level, 20, 64).getTexture()));
	}

	@Test // RHINO-RIDE
	void anUnsaddledRhinoPutsItsRiderOff() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		RhinocerosEntity rhino = rhino(level, 8, 64);
		// Without a saddle the interaction must leave the player unmounted and the rhino with no
		// passenger.
		player.m_36157_(rhino, InteractionHand.MAIN_HAND);
		assertNull(player.m_20202_());
		assertFalse(rhino.m_20160_());
	}

	@Test // RHINO-INV, RHINO-ARMOR: shift-clicked saddle and armour go to their slots; saddled, it is ridden
	void ownerFillsTheRhinoMenuThenRidesIt() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		RhinocerosEntity rhino = rhino(level, 8, 64);
		rhino.m_21828_(player);
		player.m_20260_(true);
		player.m_36157_(rhino, InteractionHand.MAIN_HAND);
		RhinoInventoryMenu menu = assertInstanceOf(RhinoInventoryMenu.class, player.f_36096_);
		player.m_150109_().m_36054_(new ItemStack(BiodiverseModItems.IRON_RHINOCEROS_ARMOR.get()));
		player.m_150109_().m_36054_(new ItemStack(Items.f_42450_));
		// Quick-moving slots 29 and 30 sends the armour to slot 0 and the saddle to slot 1. After
		// one tick the synced armour value reads "iron", and the owner can then mount.
		menu.m_7648_(player, 29);
		menu.m_7648_(player, 30);
		assertSame(BiodiverseModItems.IRON_RHINOCEROS_ARMOR.get(), menu.f_38839_.get(0).m_7993_().m_41720_());
		assertSame(Items.f_42450_, menu.f_38839_.get(1).m_7993_().m_41720_());
		HostLauncher.tick(level);
		assertEquals("iron", rhino.m_20088_().m_135370_(RhinocerosEntity.DATA_armor));
		player.m_6915_();
		player.m_20260_(false);
		player.m_36157_(rhino, InteractionHand.MAIN_HAND);
		assertSame(rhino, player.m_20202_());
	}

	@Test // RHINO-CHARGE via KEY-SEND and NET-CHARGE: Space held 100 ticks while riding charges for 60, then cools down
	void chargeKeyHeldAHundredTicksChargesForSixty() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		RhinocerosEntity rhino = saddledAndRidden(level, player, 8, 64);
		HostLauncher.tick(level);
		// The key is held for 100 ticks and then released. For the next 59 ticks the rhino
		// charges, with no cooldown yet and more than 20 blocks covered along +z. The 60th tick
		// ends the charge, setting the cooldown to 100 and the animation to "empty".
		BiodiverseModKeyMappings.RHINO_CHARGE.m_7249_(true);
		tick(level, 100);
		BiodiverseModKeyMappings.RHINO_CHARGE.m_7249_(false);
		double z = rhino.m_20189_();
		tick(level, 59);
		assertEquals(0, rhino.getChargeCooldownTicks());
		assertTrue(rhino.m_20189_() > z + 20, "the charge carries the rhino ahead");
		tick(level, 1);
		assertEquals(100, rhino.getChargeCooldownTicks());
		assertEquals("empty", rhino.getSyncedAnimation());
	}

	@Test // RHINO-CHARGE: a hold begun during a charge and released in the cooldown is cancelled
	void releaseDuringCooldownCancels() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		RhinocerosEntity rhino = saddledAndRidden(level, player, 8, 64);
		HostLauncher.tick(level);
		BiodiverseModKeyMappings.RHINO_CHARGE.m_7249_(true);
		tick(level, 100);
		BiodiverseModKeyMappings.RHINO_CHARGE.m_7249_(false);
		// The second hold starts 10 ticks into the charge and lasts 50 ticks, so the 60-tick
		// charge ends during it and the cooldown is 100 at release. That release stores 0 as the
		// start tick, and one more tick lowers the cooldown to 99.
		tick(level, 10);
		BiodiverseModKeyMappings.RHINO_CHARGE.m_7249_(true);
		tick(level, 50);
		assertEquals(100, rhino.getChargeCooldownTicks());
		BiodiverseModKeyMappings.RHINO_CHARGE.m_7249_(false);
		assertEquals(0L, player.getPersistentData().m_128454_("RhinoChargeStartTick"));
		tick(level, 1);
		assertEquals(99, rhino.getChargeCooldownTicks(), "not charging, so the cooldown runs on");
	}

	@Test // NET-CHARGE: the hold length folds on a 160-tick wave; under 10 ticks, or no rhino, there is no charge
	void chargeLengthFollowsTheHoldWave() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		HostLauncher.tick(level);
		// While no rhino is ridden, a press message must store nothing on the player.
		BiodiverseMod.PACKET_HANDLER.sendToServer(new RhinoChargeMessage(0, 0));
		assertFalse(player.getPersistentData().m_128441_("RhinoChargeStartTick"), "not riding: nothing is stored");
		RhinocerosEntity rhino = saddledAndRidden(level, player, 8, 64);
		// Each pair is a hold length in ticks and the cooldown expected 12 ticks after release. A
		// 5-tick hold is under 10 and does not charge. A 165-tick hold also leaves 0, acting like
		// 5 one 160-tick period on. A 150-tick hold charges briefly, since 12 ticks later the
		// cooldown has already fallen from 100 to 98.
		int[][] holdsAndCooldownAfter12 = {{5, 0}, {165, 0}, {150, 98}};
		for (int[] hold : holdsAndCooldownAfter12) {
			// The 120 ticks before each press outlast the 100-tick cooldown left by the previous
			// round.
			tick(level, 120);
			BiodiverseMod.PACKET_HANDLER.sendToServer(new RhinoChargeMessage(0, 0));
			tick(level, hold[0]);
			// A message with 0 marks the press, and one with 1 marks the release and carries the
			// hold length times 50, matching 50 ms per game tick, so a 150-tick hold sends 7500.
			BiodiverseMod.PACKET_HANDLER.sendToServer(new RhinoChargeMessage(1, hold[0] * 50));
			tick(level, 12);
			assertEquals(hold[1], rhino.getChargeCooldownTicks(), "hold of " + hold[0] + " ticks");
		}
	}

	@Test // RHINO-STUN
	void aChargeStunsWhatItHitsAndEnds() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		RhinocerosEntity rhino = saddledAndRidden(level, player, 8, 64);
		OstrichEntity ostrich = BiodiverseModEntities.OSTRICH.get().m_262496_(level, new BlockPos(8, 64, 12), MobSpawnType.SPAWN_EGG);
		// The charge is started directly with 40 ticks left, and the ostrich stands 4 blocks ahead
		// on +z. A full 40-tick charge would still be running after 15 ticks, so a cooldown above
		// 70 shows it ended at the impact. The effect on the ostrich must read 10.
		rhino.setChargeDurationRemaining(40);
		rhino.setCharging(true);
		tick(level, 15);
		assertEquals(10, ostrich.m_21124_(MobEffects.f_19597_).m_19564_());
		assertTrue(rhino.getChargeCooldownTicks() > 70, "the charge ended at the impact");
	}

	@Test // RHINO-COND: an unridden rhino floats up in water, a ridden one sinks
	void onlyAnUnriddenRhinoFloats() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		// Both rhinos start at y 50 in the water at negative x; after 40 ticks the free one must
		// be above 50 and the ridden one below.
		RhinocerosEntity free = rhino(level, -20, 50);
		RhinocerosEntity ridden = saddledAndRidden(level, player, -8, 50);
		tick(level, 40);
		assertTrue(free.m_20186_() > 50);
		assertTrue(ridden.m_20186_() < 50);
	}
}

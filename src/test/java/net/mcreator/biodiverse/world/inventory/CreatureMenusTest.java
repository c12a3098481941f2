/*
 * Checks the creature menus of the lion, rhinoceros, ostrich and orangutan: who may open them,
 * which client screen each one opens, which creature each preview procedure picks, and how
 * shift-clicks move items. ownedBy spawns a creature and calls m_21828_ with the player. open
 * calls m_20260_(true), then m_36157_ with the main hand, and returns the player's f_36096_. The
 * Minecraft stub is one shared instance, so tests that open screens close them at the end.
 */
package net.mcreator.biodiverse.world.inventory;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.biodiverse.client.gui.LionInventoryScreen;
import net.mcreator.biodiverse.client.gui.OrangutanInventoryScreen;
import net.mcreator.biodiverse.client.gui.OstrichInventoryScreen;
import net.mcreator.biodiverse.client.gui.RhinoInventoryScreen;
import net.mcreator.biodiverse.entity.LionEntity;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.mcreator.biodiverse.procedures.LionModelProcedure;
import net.mcreator.biodiverse.procedures.OrangutanmodelProcedure;
import net.mcreator.biodiverse.procedures.OstrichmodelProcedure;
import net.mcreator.biodiverse.procedures.RhinomodelProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.HostLauncher;

class CreatureMenusTest {
	@BeforeAll
	static void load() {
		HostLauncher.loadMod();
	}

	/**
	 * Matches the signature of the four model procedures' execute methods, so each one can be held
	 * as a method reference in one list.
	 */
	interface Preview {
		Entity find(LevelAccessor world, double x, double y, double z);
	}

	static <T extends TamableAnimal> T ownedBy(ServerPlayer player, EntityType<T> type, int x) {
		T creature = type.m_262496_((ServerLevel) player.m_9236_(), new BlockPos(x, 64, 8), MobSpawnType.SPAWN_EGG);
		creature.m_21828_(player);
		return creature;
	}

	/**
	 * f_36096_ is not cleared here, so a failed open after a successful one in the same test would
	 * return the older menu. The guard test runs both of its failing cases before any success.
	 */
	static AbstractContainerMenu open(ServerPlayer player, Entity creature) {
		player.m_20260_(true);
		player.m_36157_(creature, InteractionHand.MAIN_HAND);
		return player.f_36096_;
	}

	@Test // LION-GUI: the owner sneaking with an empty hand opens the lion's menu; iron armour moved in is worn
	void theOwnerOpensTheLionMenuAndArmoursIt() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		LionEntity lion = ownedBy(player, BiodiverseModEntities.LION.get(), 8);
		LionInventoryMenu menu = assertInstanceOf(LionInventoryMenu.class, open(player, lion));
		player.m_150109_().m_36054_(new ItemStack(BiodiverseModItems.IRON_LION_ARMOR.get()));
		// Menu slot 29 reaches the armour just added, and the shift-click must place it in menu
		// slot 1. The lion reports iron only after the tick that follows.
		menu.m_7648_(player, 29);
		assertSame(BiodiverseModItems.IRON_LION_ARMOR.get(), menu.f_38839_.get(1).m_7993_().m_41720_());
		HostLauncher.tick(level);
		assertEquals("iron", lion.getArmorType());
	}

	@Test // LION-GUI guards: not the owner, or something in hand, opens nothing
	void strangersAndFullHandsOpenNoLionMenu() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		LionEntity wild = BiodiverseModEntities.LION.get().m_262496_(level, new BlockPos(8, 64, 8), MobSpawnType.SPAWN_EGG);
		// This lion skips ownedBy, so m_21828_ is never called for it.
		assertNull(open(player, wild));
		LionEntity owned = ownedBy(player, BiodiverseModEntities.LION.get(), 12);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42450_));
		assertNull(open(player, owned));
	}

	@Test // GUI-SCREENS: each creature's menu opens its bound screen on the client
	void eachMenuOpensItsScreen() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		// The x positions 8, 12, 16 and 20 keep the four creatures apart. Each open replaces the
		// screen held by the shared Minecraft instance.
		open(player, ownedBy(player, BiodiverseModEntities.LION.get(), 8));
		assertInstanceOf(LionInventoryScreen.class, Minecraft.m_91087_().f_91080_);
		open(player, ownedBy(player, BiodiverseModEntities.RHINOCEROS.get(), 12));
		assertInstanceOf(RhinoInventoryScreen.class, Minecraft.m_91087_().f_91080_);
		open(player, ownedBy(player, BiodiverseModEntities.OSTRICH.get(), 16));
		assertInstanceOf(OstrichInventoryScreen.class, Minecraft.m_91087_().f_91080_);
		open(player, ownedBy(player, BiodiverseModEntities.ORANGUTAN.get(), 20));
		assertInstanceOf(OrangutanInventoryScreen.class, Minecraft.m_91087_().f_91080_);
		// Per the Minecraft stub, this calls m_7861_ on the open screen and leaves none open, so
		// later tests start without it.
		Minecraft.m_91087_().m_91152_(null);
	}

	@Test // GUI-LION, GUI-RHINO, GUI-OSTRICH, GUI-ORANGUTAN: the preview shows the creature of its kind nearest the menu's place
	void eachPreviewFindsTheNearestCreatureOfItsKind() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		List<EntityType<? extends TamableAnimal>> types = List.of(BiodiverseModEntities.LION.get(), BiodiverseModEntities.RHINOCEROS.get(), BiodiverseModEntities.OSTRICH.get(),
				BiodiverseModEntities.ORANGUTAN.get());
		List<Preview> previews = List.of(LionModelProcedure::execute, RhinomodelProcedure::execute, OstrichmodelProcedure::execute, OrangutanmodelProcedure::execute);
		// types and previews are parallel lists and must stay in the same order. Each kind gets
		// its own 20-block band: for i = 1 the player stands at x 21, the near creature spawns at
		// 22 and the far one at 25.
		for (int i = 0; i < 4; i++) {
			player.m_6034_(20.5 * i + 0.5, 64, 8.5);
			TamableAnimal near = ownedBy(player, types.get(i), 20 * i + 2);
			ownedBy(player, types.get(i), 20 * i + 5);
			AbstractContainerMenu menu = open(player, near);
			// Reads the menu's public int fields x, y and z by reflection. A missing or non-public
			// field becomes an AssertionError that carries the cause.
			Function<String, Integer> field = name -> {
				try {
					return menu.getClass().getField(name).getInt(menu);
				} catch (ReflectiveOperationException e) {
					throw new AssertionError(e);
				}
			};
			assertSame(near, previews.get(i).find(level, field.apply("x"), field.apply("y"), field.apply("z")));
			// z 40 is 32 blocks from the creatures at z 8, far beyond 6, so no creature may be
			// found.
			assertNull(previews.get(i).find(level, 20 * i, 64, 40), "none within 6 blocks");
		}
		Minecraft.m_91087_().m_91152_(null);
	}

	@Test // GUI-*: shift-click takes a creature's item back to the player; a full creature takes no more; a dead one closes the menu
	void shiftClickBackAndFullAndDeadCreatureRules() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		LionEntity lion = ownedBy(player, BiodiverseModEntities.LION.get(), 8);
		AbstractContainerMenu menu = open(player, lion);
		player.m_150109_().m_36054_(new ItemStack(Items.f_42416_, 3));
		menu.m_7648_(player, 29);
		assertSame(Items.f_42416_, menu.f_38839_.get(0).m_7993_().m_41720_(), "not armour: the free slot, one at most");
		// Relies on the 3 items landing in inventory slot 0 and on menu slot 29 reaching that
		// stack. One item moves into creature slot 0, which leaves 2.
		assertEquals(2, player.m_150109_().m_8020_(0).m_41613_());
		assertTrue(menu.m_7648_(player, 29).m_41619_(), "no room left");
		menu.m_7648_(player, 0);
		assertTrue(menu.f_38839_.get(0).m_7993_().m_41619_());
		// m_6875_ is true while the lion lives and must turn false after m_6074_, with no tick in
		// between.
		assertTrue(menu.m_6875_(player));
		lion.m_6074_();
		assertFalse(menu.m_6875_(player));
	}
}

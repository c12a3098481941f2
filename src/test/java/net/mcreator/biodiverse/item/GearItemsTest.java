/*
 * Tests the mod's weapons, tools, throwables, buckets and rhinoceros armour in fresh HostLauncher
 * levels. all lists a level's entities of one class. useOnGrass fires an item's use on the top
 * face at GRASS. held puts an item in the main hand and ticks once before attributes are read.
 * wear sets a slot in an entity's item-handler capability, ticks, and reads a value back.
 */
package net.mcreator.biodiverse.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.biodiverse.entity.AnglerfishEntity;
import net.mcreator.biodiverse.entity.CrabEntity;
import net.mcreator.biodiverse.entity.DartEntity;
import net.mcreator.biodiverse.entity.KrillEntity;
import net.mcreator.biodiverse.entity.LionEntity;
import net.mcreator.biodiverse.entity.PoopThrowingEntity;
import net.mcreator.biodiverse.entity.RhinocerosEntity;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.HostLauncher;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

class GearItemsTest {
	/**
	 * useOnGrass hits the UP face of this block at (4.5, 64, 4.5).
	 */
	static final BlockPos GRASS = new BlockPos(4, 63, 4);

	@BeforeAll
	static void load() {
		HostLauncher.loadMod();
	}

	/**
	 * Filters every entity in the level by class and casts it, so tests can count what spawned.
	 */
	static <T> List<T> all(ServerLevel level, Class<T> type) {
		return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
	}

	static InteractionResult useOnGrass(ServerPlayer player, ItemStack stack) {
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		// Calls m_6225_ on the item directly with a built UseOnContext rather than going through
		// the player.
		return stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(4.5, 64, 4.5), Direction.UP, GRASS, false)));
	}

	static ItemStack held(ServerLevel level, ServerPlayer player, Item item) {
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
		// The tick lets the player update for the new held item before attributes are read. The
		// stack returned is the one now held, so later durability checks see its wear.
		HostLauncher.tick(level);
		return player.m_21205_();
	}

	@Test // ITEM-EGGS
	void spawnEggSpawnsItsCreature() {
		ServerLevel level = HostLauncher.newLevel();
		// A stack of 2 makes the drop to 1 visible while exactly one lion appears.
		useOnGrass(HostLauncher.player(level), new ItemStack(BiodiverseModItems.LION_SPAWN_EGG.get(), 2));
		assertEquals(1, all(level, LionEntity.class).size());
		assertEquals(1, HostLauncher.player(level).m_21205_().m_41613_());
	}

	@Test // ITEM-DAGGER
	void toothDaggerHitsHarderAndWearsDownUnlessCreative() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		ItemStack dagger = held(level, player, BiodiverseModItems.TOOTH_DAGGER.get());
		assertEquals(6, player.m_21133_(Attributes.f_22281_), 1e-9);
		assertEquals(2.2, player.m_21133_(Attributes.f_22283_), 1e-9);
		assertEquals(150, dagger.m_41776_());
		assertEquals(5f, dagger.m_41720_().m_8102_(dagger, Blocks.f_50493_.m_49966_()));
		LionEntity lion = BiodiverseModEntities.LION.get().m_20615_(level);
		player.m_5706_(lion);
		// One hit must leave the lion at 29 and raise the dagger's m_41773_ to 1.
		assertEquals(29, lion.m_21223_(), 1e-6);
		assertEquals(1, dagger.m_41773_());
		player.m_150110_().f_35937_ = true; // a creative player's dagger does not wear
		// This second lion is spawned into the level, unlike the first. m_41773_ staying at 1
		// shows the creative hit did not wear the dagger.
		player.m_5706_(BiodiverseModEntities.LION.get().m_262496_(level, new BlockPos(8, 64, 8), MobSpawnType.SPAWN_EGG));
		assertEquals(1, dagger.m_41773_());
	}

	@Test // ITEM-ORYXSWORD
	void oryxSwordIsASwordOfItsTier() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		ItemStack sword = held(level, player, BiodiverseModItems.ORYX_SWORD.get());
		assertEquals(6, player.m_21133_(Attributes.f_22281_), 1e-9);
		assertEquals(1.6, player.m_21133_(Attributes.f_22283_), 1e-6);
		assertEquals(250, sword.m_41776_());
	}

	@Test // ITEM-CRANIUMPICK
	void craniumPickaxeMinesStoneFast() {
		ItemStack pick = new ItemStack(BiodiverseModItems.CRANIUM_PICKAXE.get());
		assertEquals(7f, pick.m_41720_().m_8102_(pick, Blocks.f_50069_.m_49966_()));
		assertEquals(1f, pick.m_41720_().m_8102_(pick, Blocks.f_50493_.m_49966_()));
		assertEquals(500, pick.m_41776_());
	}

	@Test // ITEM-BLOWGUN
	void blowgunShootsADartUsingUpAPoisonDart() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		// Darts sit in inventory slot 5, not the hand. The blowgun must find them there and take
		// exactly one, leaving 2.
		player.m_150109_().f_35974_.set(5, new ItemStack(BiodiverseModItems.POISON_DART.get(), 3));
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BiodiverseModItems.BLOWGUN.get()));
		BiodiverseModItems.BLOWGUN.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
		assertEquals(1, all(level, DartEntity.class).size());
		assertSame(player, all(level, DartEntity.class).get(0).m_19749_());
		assertEquals(2, player.m_150109_().f_35974_.get(5).m_41613_());
	}

	@Test // ITEM-BLOWGUN: no dart, no shot; a creative player shoots without darts
	void blowgunNeedsADartUnlessCreative() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BiodiverseModItems.BLOWGUN.get()));
		// With no darts anywhere, m_19089_ of the result must be FAIL and no dart may spawn. After
		// creative is set, the same call spawns one.
		assertEquals(InteractionResult.FAIL, BiodiverseModItems.BLOWGUN.get().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
		assertEquals(0, all(level, DartEntity.class).size());
		player.m_150110_().f_35937_ = true;
		BiodiverseModItems.BLOWGUN.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
		assertEquals(1, all(level, DartEntity.class).size());
	}

	@Test // ITEM-POOP
	void poopIsThrownWithItsSplatSound() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BiodiverseModItems.POOP.get(), 2));
		BiodiverseModItems.POOP.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
		assertEquals(1, all(level, PoopThrowingEntity.class).size());
		assertEquals(1, player.m_21205_().m_41613_());
		// Reads only the last entry of level.sounds, so any sound played after the splat in the
		// same call breaks this check.
		assertEquals("biodiverse:item.poop.splat", ForgeRegistries.SOUND_EVENTS.getKey(level.sounds.get(level.sounds.size() - 1).sound()).toString());
	}

	@Test // ITEM-POOP: a creative player keeps the stack
	void creativePlayerKeepsThePoop() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		player.m_150110_().f_35937_ = true;
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BiodiverseModItems.POOP.get()));
		BiodiverseModItems.POOP.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
		assertEquals(1, player.m_21205_().m_41613_());
	}

	@Test // ITEM-CRABCLAW
	void crabClawInTheOffHandExtendsReach() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(BiodiverseModItems.CRAB_CLAW.get()));
		HostLauncher.tick(level);
		// The claw in the off hand gives 8. Moved to inventory slot 9 it gives back 5, so only the
		// off hand counts. Each step needs a tick before the value is read.
		assertEquals(8, player.m_21133_(ForgeMod.BLOCK_REACH.get()), 1e-9);
		player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
		player.m_150109_().f_35974_.set(9, new ItemStack(BiodiverseModItems.CRAB_CLAW.get()));
		HostLauncher.tick(level);
		assertEquals(5, player.m_21133_(ForgeMod.BLOCK_REACH.get()), 1e-9);
	}

	@Test // ITEM-BUCKETS: krill and anglerfish come out and the water bucket goes back
	void waterCreatureBucketsReleaseAndGiveTheWaterBucketBack() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		useOnGrass(player, new ItemStack(BiodiverseModItems.BUCKET_OF_KRILL.get()));
		// After each release the held item must be Items.f_42447_, and both creatures must exist
		// afterwards.
		assertSame(Items.f_42447_, player.m_21205_().m_41720_());
		useOnGrass(player, new ItemStack(BiodiverseModItems.BUCKET_OF_ANGLERFISH.get()));
		assertSame(Items.f_42447_, player.m_21205_().m_41720_());
		assertEquals(1, all(level, KrillEntity.class).size());
		assertEquals(1, all(level, AnglerfishEntity.class).size());
	}

	@Test // ITEM-BUCKETS: an untagged crab bucket lets the crab roll its variant; creative keeps the bucket
	void untaggedCrabBucketRollsAVariantAndCreativeKeepsIt() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		player.m_150110_().f_35937_ = true;
		useOnGrass(player, new ItemStack(BiodiverseModItems.BUCKET_OF_CRAB.get()));
		int variant = all(level, CrabEntity.class).get(0).m_20088_().m_135370_(CrabEntity.DATA_variant);
		// A stack with no tag leaves the variant to the crab, and DATA_variant must land in 1 to
		// 7.
		assertTrue(variant >= 1 && variant <= 7);
		assertSame(BiodiverseModItems.BUCKET_OF_CRAB.get(), player.m_21205_().m_41720_());
	}

	static String wear(ServerLevel level, Entity mount, int slot, Item armour, java.util.function.Function<Entity, String> armourOf) {
		// Asks for ITEM_HANDLER with a null side and casts the result to IItemHandlerModifiable.
		// orElseThrow fails the test if the entity offers no handler.
		IItemHandlerModifiable inventory = (IItemHandlerModifiable) mount.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().orElseThrow();
		inventory.setStackInSlot(slot, new ItemStack(armour));
		// One tick lets the mount react to the slot change before armourOf reads it.
		HostLauncher.tick(level);
		return armourOf.apply(mount);
	}

	@Test // ITEM-RHINOARMOR
	void eachRhinocerosArmourIsToldApart() {
		ServerLevel level = HostLauncher.newLevel();
		RhinocerosEntity rhino = BiodiverseModEntities.RHINOCEROS.get().m_20615_(level);
		rhino.m_6034_(8.5, 64, 8.5);
		level.m_7967_(rhino);
		java.util.function.Function<Entity, String> armour = e -> e.m_20088_().m_135370_(RhinocerosEntity.DATA_armor);
		// All four go into slot 0, each replacing the one before. DATA_armor must read iron, gold,
		// diamond and netherite in turn.
		assertEquals("iron", wear(level, rhino, 0, BiodiverseModItems.IRON_RHINOCEROS_ARMOR.get(), armour));
		assertEquals("gold", wear(level, rhino, 0, BiodiverseModItems.GOLD_RHINOCEROS_ARMOR.get(), armour));
		assertEquals("diamond", wear(level, rhino, 0, BiodiverseModItems.DIAMOND_RHINOCEROS_ARMOR.get(), armour));
		assertEquals("netherite", wear(level, rhino, 0, BiodiverseModItems.NETHERITE_RHINOCEROS_ARMOR.get(), armour));
	}
}

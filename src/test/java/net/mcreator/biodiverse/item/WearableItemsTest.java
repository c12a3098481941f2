/*
 * Checks the mod's wearable items on a HostLauncher level: the qiviut cap set, the speed its
 * helmet gives over snow, and the bear heads and antlered skull. load runs once before all tests,
 * and each test builds its own level and player. Pieces reach the player either through wear or
 * straight into the head slot, and armourModel fetches the model an item's client extensions give,
 * which the tests then read part by part.
 */
package net.mcreator.biodiverse.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.HostLauncher;

class WearableItemsTest {
	@BeforeAll
	static void load() {
		HostLauncher.loadMod();
	}

	/**
	 * initializeClient hands its IClientItemExtensions to a consumer, and a lambda cannot assign a
	 * local variable, so a one-slot array holds it. If the consumer is not called before
	 * initializeClient returns, extensions[0] is still null and the next line throws
	 * NullPointerException. The cast means only ArmorItem instances may be passed.
	 */
	static HumanoidModel<?> armourModel(ServerPlayer wearer, Item item) {
		IClientItemExtensions[] extensions = new IClientItemExtensions[1];
		item.initializeClient(e -> extensions[0] = e);
		return extensions[0].getHumanoidArmorModel(wearer, new ItemStack(item), ((ArmorItem) item).m_40402_(), null);
	}

	/**
	 * Puts a fresh stack in the main hand, then calls the item's m_7203_ for that hand. The set
	 * test's attribute check of 7 depends on this call taking each piece from the hand onto the
	 * player.
	 */
	static void wear(ServerPlayer player, Item item) {
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
		item.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
	}

	@Test // ITEM-QIVIUTCAP
	void qiviutCapSetIsWornAndDrawnAsAParka() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		for (var piece : List.of(BiodiverseModItems.QIVIUT_CAP_HELMET, BiodiverseModItems.QIVIUT_CAP_CHESTPLATE, BiodiverseModItems.QIVIUT_CAP_LEGGINGS, BiodiverseModItems.QIVIUT_CAP_BOOTS))
			wear(player, piece.get());
		HostLauncher.tick(level);
		assertEquals(7, player.m_21133_(Attributes.f_22284_), 1e-9);
		HumanoidModel<?> parka = armourModel(player, BiodiverseModItems.QIVIUT_CAP_CHESTPLATE.get());
		// By the HumanoidModel fields, the right arm's f_104200_ is -5 and the left arm's is 5,
		// mirrored about zero, and the right leg's f_104201_ is 12.
		assertEquals(-5, parka.f_102811_.f_104200_, 1e-6);
		assertEquals(5, parka.f_102812_.f_104200_, 1e-6);
		assertEquals(12, parka.f_102813_.f_104201_, 1e-6);
	}

	@Test // ITEM-QIVIUTSPEED
	void qiviutHelmetGivesSpeedOnSnow() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		// Snow goes at y 63, one below the y 64 where the next test lays snow in the player's own
		// block.
		level.m_7731_(new BlockPos(0, 63, 0), Blocks.f_50127_.m_49966_(), 3);
		player.m_8061_(EquipmentSlot.HEAD, new ItemStack(BiodiverseModItems.QIVIUT_CAP_HELMET.get()));
		HostLauncher.tick(level);
		MobEffectInstance speed = player.m_21124_(MobEffects.f_19596_);
		assertEquals(1, speed.m_19564_());
		assertFalse(speed.m_19572_());
		HostLauncher.tick(level);
		HostLauncher.tick(level);
		assertTrue(player.m_21124_(MobEffects.f_19596_).m_19557_() < 100);
	}

	@Test // ITEM-QIVIUTSPEED: no snow underfoot, or no helmet on the head, no speed; a snow layer lies in the player's own block
	void qiviutHelmetGivesNoSpeedOffSnowOrInHandButOnASnowLayer() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		// Only one condition changes at a time: first the helmet is on the head without snow, then
		// the snow layer is added with the helmet only in hand, and last the helmet goes back on
		// the head.
		player.m_8061_(EquipmentSlot.HEAD, new ItemStack(BiodiverseModItems.QIVIUT_CAP_HELMET.get()));
		HostLauncher.tick(level);
		assertFalse(player.m_21023_(MobEffects.f_19596_));
		level.m_7731_(new BlockPos(0, 64, 0), Blocks.f_50125_.m_49966_(), 3);
		player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BiodiverseModItems.QIVIUT_CAP_HELMET.get()));
		HostLauncher.tick(level);
		assertFalse(player.m_21023_(MobEffects.f_19596_));
		player.m_8061_(EquipmentSlot.HEAD, new ItemStack(BiodiverseModItems.QIVIUT_CAP_HELMET.get()));
		HostLauncher.tick(level);
		assertEquals(1, player.m_21124_(MobEffects.f_19596_).m_19564_());
	}

	@Test // ITEM-BEARHEADS
	void bearHeadsAreWornOnTheHeadAndDrawnAsABearHead() {
		ServerPlayer player = HostLauncher.player(HostLauncher.newLevel());
		for (var head : List.of(BiodiverseModItems.BLACK_BEAR_HEAD_HELMET, BiodiverseModItems.RED_BEAR_HEAD_HELMET, BiodiverseModItems.YELLOW_BEAR_HEAD_HELMET,
				BiodiverseModItems.GRAY_BEAR_HEAD_HELMET, BiodiverseModItems.BROWN_BEAR_HEAD_HELMET, BiodiverseModItems.WHITE_BEAR_HEAD_HELMET)) {
			assertEquals(EquipmentSlot.HEAD, ((ArmorItem) head.get()).m_40402_());
			HumanoidModel<?> model = armourModel(player, head.get());
			assertEquals(-3.25, model.f_102808_.f_104201_, 1e-6);
			// m_171324_ throws NoSuchElementException, which is a RuntimeException, for a missing
			// child. So this passes exactly when the head part has no antlers child.
			assertThrows(RuntimeException.class, () -> model.f_102808_.m_171324_("antlers"));
		}
	}

	@Test // ITEM-SKULL
	void antleredSkullIsWornOnTheHeadWithItsAntlers() {
		ServerPlayer player = HostLauncher.player(HostLauncher.newLevel());
		ArmorItem skull = (ArmorItem) BiodiverseModItems.ANTLERED_SKULL_HELMET.get();
		assertEquals(EquipmentSlot.HEAD, skull.m_40402_());
		assertNotNull(armourModel(player, skull).f_102808_.m_171324_("antlers"));
	}
}

/*
 * Tests the mod's foods and materials: effects and food level after eating, which foods a lion
 * accepts, nutrition values, and stack limits. Most tests feed a server player through eat and
 * then read its effects and food level. The raw bird test calls m_5922_ directly many times to
 * measure a chance.
 */
package net.mcreator.biodiverse.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.biodiverse.entity.LionEntity;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.HostLauncher;
import net.minecraftforge.registries.RegistryObject;

class FoodItemsTest {
	@BeforeAll
	static void load() {
		HostLauncher.loadMod();
	}

	/** The player, hungry, eats the item to the end as it would in game. */
	static void eat(ServerLevel level, ServerPlayer player, Item item) {
		// The later checks of 16, 11 and 18 are read against this starting value of 10.
		player.m_36324_().m_38705_(10);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
		item.m_7203_(level, player, InteractionHand.MAIN_HAND);
		// 40 ticks must cover the item's use time. A longer use would leave the item uneaten and
		// the checks after eat would fail.
		for (int i = 0; i < 40; i++)
			HostLauncher.tick(level);
	}

	@Test // ITEM-ANGLEREAT
	void cookedAnglerfishGivesNightVisionOnTheServerOnly() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		eat(level, player, BiodiverseModItems.COOKED_ANGLERFISH.get());
		MobEffectInstance nightVision = player.m_21124_(MobEffects.f_19611_);
		assertEquals(1, nightVision.m_19564_());
		// The window of 1150 to 1200 lets up to 50 ticks pass between the effect starting and this
		// read.
		assertTrue(nightVision.m_19557_() > 1150 && nightVision.m_19557_() <= 1200);
		assertEquals(16, player.m_36324_().m_38702_());
		// On the client's local player, a direct m_5922_ call must add no night vision.
		var local = Minecraft.m_91087_().f_91074_;
		BiodiverseModItems.COOKED_ANGLERFISH.get().m_5922_(new ItemStack(BiodiverseModItems.COOKED_ANGLERFISH.get()), local.m_9236_(), local);
		assertFalse(local.m_21023_(MobEffects.f_19611_));
	}

	@Test // ITEM-RAWANGLER
	void rawAnglerfishGivesShortNightVision() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		eat(level, player, BiodiverseModItems.RAW_ANGLERFISH.get());
		MobEffectInstance nightVision = player.m_21124_(MobEffects.f_19611_);
		assertEquals(1, nightVision.m_19564_());
		// Same window idea as the cooked fish: 550 to 600 allows up to 50 elapsed ticks.
		assertTrue(nightVision.m_19557_() > 550 && nightVision.m_19557_() <= 600);
		assertEquals(11, player.m_36324_().m_38702_());
	}

	@Test // ITEM-RAWBIRD: about three in ten raw birds give hunger
	void rawFlightlessBirdSometimesGivesHunger() {
		ServerPlayer player = HostLauncher.player(HostLauncher.newLevel());
		Item bird = BiodiverseModItems.RAW_FLIGHTLESS_BIRD.get();
		int hungry = 0;
		// 200 calls at three in ten expect about 60 hunger hits. The accepted 31 to 94 is wide so
		// random rolls rarely fail the test.
		for (int i = 0; i < 200; i++) {
			bird.m_5922_(new ItemStack(bird), player.m_9236_(), player);
			if (player.m_21195_(MobEffects.f_19612_))
				hungry++;
		}
		assertTrue(hungry > 30 && hungry < 95, "hunger " + hungry + " times in 200");
	}

	@Test // ITEM-FOODS
	void foodsFeedAndMeatsAreMeat() {
		// Map.of has no fixed iteration order, so each failure message names the item id that
		// failed.
		Map<RegistryObject<Item>, Integer> meats = Map.of(BiodiverseModItems.RAW_VENISON, 3, BiodiverseModItems.COOKED_VENISON, 8, BiodiverseModItems.RAW_HIPPO_MEAT, 3,
				BiodiverseModItems.HIPPO_MEAT_BALLS, 8, BiodiverseModItems.RAW_GIRAFFE, 3, BiodiverseModItems.COOKED_GIRAFFE, 8, BiodiverseModItems.CRAB_LEG, 2,
				BiodiverseModItems.COOKED_CRAB_LEG, 6, BiodiverseModItems.COOKED_FLIGHTLESS_BIRD, 6);
		// The lion is only created, never added to the level; m_6898_ is asked about each stack
		// directly.
		LionEntity lion = BiodiverseModEntities.LION.get().m_20615_(HostLauncher.newLevel());
		meats.forEach((meat, nutrition) -> {
			assertEquals(nutrition, meat.get().m_41473_().m_38744_(), meat.getId().toString());
			assertTrue(lion.m_6898_(new ItemStack(meat.get())), meat.getId().toString());
		});
		// Both must be edible, and the lion must refuse both.
		for (var food : List.of(BiodiverseModItems.BOILED_CASSOWARY_EGG, BiodiverseModItems.OSTRICH_OMELETTE)) {
			assertTrue(food.get().m_41472_());
			assertFalse(lion.m_6898_(new ItemStack(food.get())));
		}
		ServerLevel level = HostLauncher.newLevel();
		// Eats in a fresh level, then reads the food level through a second HostLauncher.player
		// call on that level.
		eat(level, HostLauncher.player(level), BiodiverseModItems.OSTRICH_OMELETTE.get());
		assertEquals(18, HostLauncher.player(level).m_36324_().m_38702_());
	}

	@Test // ITEM-MATERIALS
	void materialsArePlainStackableItems() {
		for (var material : List.of(BiodiverseModItems.QIVIUT, BiodiverseModItems.BLACK_BEAR_FUR, BiodiverseModItems.HIPPO_TOOTH, BiodiverseModItems.ORYX_HORN,
				BiodiverseModItems.CRANIUM_SHARD, BiodiverseModItems.ANGLER_BULB, BiodiverseModItems.DART_FROG, BiodiverseModItems.POISONOUS_SLIME, BiodiverseModItems.CRAB_CLAW)) {
			ItemStack stack = new ItemStack(material.get());
			// Every material must allow 64 per stack and report false from m_41614_.
			assertEquals(64, stack.m_41741_());
			assertFalse(stack.m_41614_());
		}
	}
}

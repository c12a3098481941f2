/*
 * Checks three of the mod's effects on HostLauncher levels: cheetah's agility on a player's
 * f_22279_ attribute, serenity on a lion's f_22281_ and f_22279_, and the three effects ancient
 * blessing grants. load runs once, each test builds its own level, and the tick helper advances
 * that level step by step.
 */
package net.mcreator.biodiverse.potion;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.biodiverse.entity.LionEntity;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModMobEffects;
import net.mcreator.biodiverse.procedures.SerenityEffectAppliedProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.fml.HostLauncher;

class MobEffectsTest {
	@BeforeAll
	static void load() {
		HostLauncher.loadMod();
	}

	/**
	 * Advances the level one HostLauncher tick at a time; a count of zero or less does nothing.
	 */
	static void tick(ServerLevel level, int ticks) {
		for (int i = 0; i < ticks; i++)
			HostLauncher.tick(level);
	}

	@Test // EFF-AGILITY
	void cheetahsAgilityRaisesSpeedByHalfUntilItEnds() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		player.m_7292_(new MobEffectInstance(BiodiverseModMobEffects.CHEETAHS_AGILITY.get(), 10));
		// After 5 of its 10 ticks the effect still runs, so the value is 0.15, half again the 0.1
		// base seen once it ends. The next 10 ticks take the total to 15, past its end.
		tick(level, 5);
		assertEquals(0.15, player.m_21133_(Attributes.f_22279_), 1e-9);
		tick(level, 10);
		assertFalse(player.m_21023_(BiodiverseModMobEffects.CHEETAHS_AGILITY.get()));
		assertEquals(0.1, player.m_21133_(Attributes.f_22279_), 1e-9);
	}

	@Test // EFF-AGILITY: the raise never stacks, and a removed effect takes it away at once
	void cheetahsAgilityDoesNotStackAndGoesWhenRemoved() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		player.m_7292_(new MobEffectInstance(BiodiverseModMobEffects.CHEETAHS_AGILITY.get(), 100));
		player.m_7292_(new MobEffectInstance(BiodiverseModMobEffects.CHEETAHS_AGILITY.get(), 100));
		tick(level, 20);
		// Two stacked raises would give 0.1 × 1.5 × 1.5 = 0.225, so a value of 0.15 shows the
		// second application added nothing.
		assertEquals(0.15, player.m_21133_(Attributes.f_22279_), 1e-9);
		player.m_21195_(BiodiverseModMobEffects.CHEETAHS_AGILITY.get());
		// No tick runs after m_21195_, so the value must drop during that call.
		assertEquals(0.1, player.m_21133_(Attributes.f_22279_), 1e-9);
	}

	@Test // EFF-SERENITY
	void serenityCalmsAMobUntilItEnds() {
		ServerLevel level = HostLauncher.newLevel();
		LionEntity lion = BiodiverseModEntities.LION.get().m_20615_(level);
		lion.m_6034_(4.5, 64, 4.5);
		level.m_7967_(lion);
		lion.m_7292_(new MobEffectInstance(BiodiverseModMobEffects.SERENITY.get(), 20));
		// These are read with no tick after the effect is added, so the lowering must happen when
		// it is applied: 7 down to 4, and 0.3 down to 0.275.
		assertEquals(4, lion.m_21133_(Attributes.f_22281_), 1e-9);
		assertEquals(0.275, lion.m_21133_(Attributes.f_22279_), 1e-9);
		tick(level, 25);
		assertEquals(7, lion.m_21133_(Attributes.f_22281_), 1e-9);
		assertEquals(0.3, lion.m_21133_(Attributes.f_22279_), 1e-9);
	}

	@Test // EFF-SERENITY: applying it again while it lasts does not lower the mob twice
	void serenityAppliedTwiceDoesNotStack() {
		ServerLevel level = HostLauncher.newLevel();
		LionEntity lion = BiodiverseModEntities.LION.get().m_20615_(level);
		// This lion is never added to the level. The procedure runs by hand on top of the applied
		// effect, and a second lowering by 3 would leave 1 instead of 4.
		lion.m_7292_(new MobEffectInstance(BiodiverseModMobEffects.SERENITY.get(), 20));
		SerenityEffectAppliedProcedure.execute(lion);
		assertEquals(4, lion.m_21133_(Attributes.f_22281_), 1e-9);
	}

	@Test // EFF-ANCIENT
	void ancientBlessingGrantsItsThreeEffectsEachTick() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		player.m_7292_(new MobEffectInstance(BiodiverseModMobEffects.ANCIENT_BLESSING.get(), 100));
		HostLauncher.tick(level);
		for (var effect : new net.minecraft.world.effect.MobEffect[] {MobEffects.f_19608_, MobEffects.f_19606_, MobEffects.f_19605_}) {
			MobEffectInstance granted = player.m_21124_(effect);
			assertEquals(1, granted.m_19564_());
			assertTrue(granted.m_19557_() <= 20);
			assertFalse(granted.m_19572_());
		}
	}

	@Test // EFF-ANCIENT: the client side grants nothing
	void ancientBlessingGrantsNothingOnTheClient() {
		HostLauncher.newLevel();
		var local = Minecraft.m_91087_().f_91074_;
		// m_6742_ is called directly on the Minecraft stub's local player. f_91074_ must be set by
		// this point, or the call throws NullPointerException.
		BiodiverseModMobEffects.ANCIENT_BLESSING.get().m_6742_(local, 0);
		assertFalse(local.m_21023_(MobEffects.f_19606_));
	}
}

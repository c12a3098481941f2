/*
 * Checks the poison dart and thrown poop, each test in a fresh level: target() places an elk 4
 * blocks along z from the player, and use() faces the player along +z, puts the stack in the main
 * hand, calls the item's use and runs 20 ticks so the projectile can land.
 */
package net.mcreator.biodiverse.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.HostLauncher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DartAndThrownPoopTest {
	@BeforeAll
	static void boot() {
		HostLauncher.loadMod();
	}

	private static ElkEntity target(ServerLevel level) {
		ElkEntity elk = BiodiverseModEntities.ELK.get().m_262496_(level, new BlockPos(0, 64, 4), MobSpawnType.SPAWN_EGG);
		elk.m_21557_(true);
		return elk;
	}

	private static void use(ServerLevel level, ServerPlayer player, ItemStack stack) {
		// Both angles are zeroed so the shot heads along +z towards the elk at z 4.
		player.m_146922_(0);
		player.m_146926_(0);
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
		for (int i = 0; i < 20; i++)
			HostLauncher.tick(level);
	}

	@Test
	void blowgunDartPoisonsWhatItHits() { // Dart
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		ElkEntity elk = target(level);
		// The dart goes in inventory slot 9 as the blowgun's ammunition; the blowgun itself is
		// what use() holds.
		player.m_150109_().m_6836_(9, new ItemStack(BiodiverseModItems.POISON_DART.get()));
		use(level, player, new ItemStack(BiodiverseModItems.BLOWGUN.get()));
		// Health below maximum shows the dart hit.
		assertTrue(elk.m_21223_() < elk.m_21233_());
		assertTrue(elk.m_21023_(MobEffects.f_19614_));
	}

	@Test
	void thrownPoopGivesNauseaAndPoisonToWhatItHits() { // Poop (thrown)
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		ElkEntity elk = target(level);
		use(level, player, new ItemStack(BiodiverseModItems.POOP.get()));
		assertTrue(elk.m_21023_(MobEffects.f_19604_));
		assertTrue(elk.m_21023_(MobEffects.f_19614_));
		// No poop entity is left within 10 blocks of the elk, so the projectile is gone after the
		// hit.
		assertTrue(level.m_45976_(PoopThrowingEntity.class, elk.m_20191_().m_82400_(10)).isEmpty());
	}

	@Test
	void poopHittingTheGroundIsGoneWithNoEffect() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		// Pitch 90 sends the throw at the ground right below the player.
		player.m_146926_(90);
		PoopThrowingEntity poop = new PoopThrowingEntity(BiodiverseModEntities.POOP_THROWING.get(), player, level);
		poop.m_37251_(player, 90, 0, 0, 1.5f, 0);
		level.m_7967_(poop);
		for (int i = 0; i < 10; i++)
			HostLauncher.tick(level);
		assertTrue(poop.m_213877_());
		// The player standing over the impact got no nausea.
		assertFalse(player.m_21023_(MobEffects.f_19604_));
	}
}

package net.mcreator.biodiverse.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraftforge.fml.HostLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Wildebeest, oryx, poison dart frog, penguin and cougar. */
class NewCreaturesTest {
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

	void ticks(int n) {
		for (int i = 0; i < n; i++)
			HostLauncher.tick(level);
	}

	@Test
	void lionHuntsTheWildebeest() {
		LionEntity lion = BiodiverseModEntities.LION.get().m_262496_(level, new BlockPos(100, 64, 0), MobSpawnType.SPAWN_EGG);
		WildebeestEntity prey = BiodiverseModEntities.WILDEBEEST.get().m_262496_(level, new BlockPos(106, 64, 0), MobSpawnType.SPAWN_EGG);
		for (int i = 0; i < 200 && lion.m_5448_() == null; i++)
			HostLauncher.tick(level);
		assertSame(prey, lion.m_5448_());
	}

	@Test
	void deadOryxIsRemovedOnTheTwentiethDeathTick() {
		OryxEntity oryx = BiodiverseModEntities.ORYX.get().m_262496_(level, new BlockPos(20, 64, 0), MobSpawnType.SPAWN_EGG);
		oryx.m_6469_(oryx.m_269291_().m_269264_(), 1000);
		ticks(19);
		assertFalse(oryx.m_213877_());
		ticks(1);
		assertTrue(oryx.m_213877_());
	}

	@Test
	void dartFrogsRollTheirColourOnSpawn() {
		Set<String> textures = new HashSet<>();
		for (int i = 0; i < 60; i++)
			textures.add(BiodiverseModEntities.POISON_DART_FROG.get().m_262496_(level, new BlockPos(20, 64, i), MobSpawnType.SPAWN_EGG).getTexture());
		assertTrue(textures.contains("dartfrog"), "some frogs keep the default");
		assertTrue(textures.size() > 1, "others roll a colour");
		textures.removeIf(t -> t.matches("dartfrog([2-9]|10)?"));
		assertTrue(textures.isEmpty(), "unknown textures " + textures);
	}

	@Test
	void penguinsGetTheirTexturesWhenTheyJoin() {
		Set<String> textures = new HashSet<>();
		for (int i = 0; i < 40; i++)
			textures.add(BiodiverseModEntities.PENGUIN.get().m_262496_(level, new BlockPos(20, 64, i), MobSpawnType.SPAWN_EGG).getTexture());
		assertTrue(textures.size() > 1 && textures.stream().allMatch(t -> t.matches("penguin[1-6]")), textures.toString());
		PenguinEntity chick = BiodiverseModEntities.PENGUIN.get().m_20615_(level);
		chick.m_6863_(true);
		chick.m_6034_(25.5, 64, 0.5);
		level.m_7967_(chick);
		assertEquals("penguinbaby", chick.getTexture());
	}

	@Test
	void cougarStrikesBackAtItsAttacker() {
		CougarEntity cougar = BiodiverseModEntities.COUGAR.get().m_262496_(level, new BlockPos(23, 64, 0), MobSpawnType.SPAWN_EGG);
		ticks(1);
		cougar.m_6469_(cougar.m_269291_().m_269075_(player), 1);
		for (int i = 0; i < 100 && player.m_21223_() == player.m_21233_(); i++)
			HostLauncher.tick(level);
		assertSame(player, cougar.m_5448_());
		assertTrue(player.m_21223_() < player.m_21233_(), "the cougar bit");
	}

	@Test
	void creaturesWithoutABiomeProcedureSpawnOnGrassOnly() {
		List<EntityType<?>> types = List.of(BiodiverseModEntities.WILDEBEEST.get(), BiodiverseModEntities.CHEETAH.get(), BiodiverseModEntities.ORYX.get(),
				BiodiverseModEntities.MUSK_OX.get(), BiodiverseModEntities.POISON_DART_FROG.get(), BiodiverseModEntities.PENGUIN.get(), BiodiverseModEntities.COUGAR.get());
		for (EntityType<?> type : types) {
			assertTrue(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, new BlockPos(5, 64, 5), level.f_46441_), type + " on grass");
			assertFalse(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, new BlockPos(5, 63, 5), level.f_46441_), type + " on dirt");
			assertFalse(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, new BlockPos(-5, 41, 5), level.f_46441_), type + " on sand");
		}
	}
}

/*
 * Covers spawn-time textures and ground spawn rules for several newer creatures. Dart frogs and
 * penguins are spawned in rows along z to collect their texture sets. A penguin chick is instead
 * made from its type and added to the level directly, to test the texture it gets on joining.
 * Seven entity types are then checked against the natural spawn rule on grass, dirt and sand.
 */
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

	@Test
	void dartFrogsRollTheirColourOnSpawn() {
		Set<String> textures = new HashSet<>();
		// Sixty frogs, one per z, give enough rolls to expect both the default texture and at
		// least one other colour.
		for (int i = 0; i < 60; i++)
			textures.add(BiodiverseModEntities.POISON_DART_FROG.get().m_262496_(level, new BlockPos(20, 64, i), MobSpawnType.SPAWN_EGG).getTexture());
		assertTrue(textures.contains("dartfrog"), "some frogs keep the default");
		assertTrue(textures.size() > 1, "others roll a colour");
		// Only "dartfrog" and "dartfrog2" to "dartfrog10" are removed, so any other name stays in
		// the set and fails the final check.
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
		// The chick is marked a baby before it joins, and its texture must be "penguinbaby" right
		// after it is added, with no tick run.
		chick.m_6863_(true);
		chick.m_6034_(25.5, 64, 0.5);
		level.m_7967_(chick);
		assertEquals("penguinbaby", chick.getTexture());
	}

	@Test
	void creaturesWithoutABiomeProcedureSpawnOnGrassOnly() {
		// As the assertion messages state, (5, 64, 5) is grass, the block below it is dirt and
		// (-5, 41, 5) is sand, and each of the seven types must spawn only on the grass.
		List<EntityType<?>> types = List.of(BiodiverseModEntities.WILDEBEEST.get(), BiodiverseModEntities.CHEETAH.get(), BiodiverseModEntities.ORYX.get(),
				BiodiverseModEntities.MUSK_OX.get(), BiodiverseModEntities.POISON_DART_FROG.get(), BiodiverseModEntities.PENGUIN.get(), BiodiverseModEntities.COUGAR.get());
		for (EntityType<?> type : types) {
			assertTrue(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, new BlockPos(5, 64, 5), level.f_46441_), type + " on grass");
			assertFalse(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, new BlockPos(5, 63, 5), level.f_46441_), type + " on dirt");
			assertFalse(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, new BlockPos(-5, 41, 5), level.f_46441_), type + " on sand");
		}
	}
}

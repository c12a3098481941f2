/*
 * Boots the mod once in a host and checks what it registers and how its server work queue times
 * tasks. The ids helper reduces a registry to the paths of its biodiverse entries in iteration
 * order. The list tests therefore fix that order as well, while the count tests fix how many
 * entries exist. The queue tests tick a fresh level and count or log the runs of queued tasks.
 * Other tests create entities or ask spawn eggs for their types to read attributes and placement
 * rules.
 */
package net.mcreator.biodiverse;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.biodiverse.entity.LionEntity;
import net.mcreator.biodiverse.init.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.HostLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

class BootTest {
	@BeforeAll
	static void load() {
		HostLauncher.loadMod();
	}

	/**
	 * Keeps keys whose namespace is "biodiverse" and collects their paths; other mods' entries are
	 * skipped, so an empty list means none of this mod's.
	 */
	static <V> List<String> ids(IForgeRegistry<V> registry) {
		List<String> ids = new ArrayList<>();
		for (V value : registry.getValues())
			if (registry.getKey(value).m_135827_().equals("biodiverse"))
				ids.add(registry.getKey(value).m_135815_());
		return ids;
	}

	@Test // BOOT-MOD
	void everyRegisterIsAttachedToTheModBus() {
		// One entry from each of nine registers, and each must resolve to a non-null value.
		assertNotNull(BiodiverseModBlocks.DIRT_BURROW.get());
		assertNotNull(BiodiverseModBlockEntities.DIRT_BURROW.get());
		assertNotNull(BiodiverseModItems.POOP.get());
		assertNotNull(BiodiverseModEntities.LION.get());
		assertNotNull(BiodiverseModTabs.BIODIVERSE.get());
		assertNotNull(BiodiverseModSounds.ITEM_POOP_SPLAT.get());
		assertNotNull(BiodiverseModMobEffects.SERENITY.get());
		assertNotNull(BiodiverseModParticleTypes.KRILL_CLOUD.get());
		assertNotNull(BiodiverseModMenus.LION_INVENTORY.get());
	}

	/**
	 * With delay 3, the task has not run after two ticks, runs during the third and does not
	 * repeat on the fourth.
	 */
	@Test // BOOT-WORKQ
	void queuedWorkRunsAtTheEndOfTheTickItsDelayEnds() {
		ServerLevel level = HostLauncher.newLevel();
		int[] runs = {0};
		BiodiverseMod.queueServerWork(3, () -> runs[0]++);
		HostLauncher.tick(level);
		HostLauncher.tick(level);
		assertEquals(0, runs[0]);
		HostLauncher.tick(level);
		assertEquals(1, runs[0]);
		HostLauncher.tick(level);
		assertEquals(1, runs[0]);
	}

	@Test // BOOT-WORKQ: a task may queue more work while it runs; that work waits its own delay
	void workQueuedByARunningTaskWaitsForItsOwnDelay() {
		ServerLevel level = HostLauncher.newLevel();
		List<String> log = new ArrayList<>();
		// The nested task is queued mid-tick with delay 2, so it is absent after tick 2 and runs
		// on tick 3. Its sibling with delay 1 runs on tick 1, right after "first".
		BiodiverseMod.queueServerWork(1, () -> {
			log.add("first");
			BiodiverseMod.queueServerWork(2, () -> log.add("second"));
		});
		BiodiverseMod.queueServerWork(1, () -> log.add("same tick"));
		HostLauncher.tick(level);
		assertEquals(List.of("first", "same tick"), log);
		HostLauncher.tick(level);
		assertEquals(2, log.size());
		HostLauncher.tick(level);
		assertEquals(List.of("first", "same tick", "second"), log);
	}

	@Test // BOOT-ENTTYPES
	void entityTypesAreRegisteredWithTheirCategories() {
		// There are 37 biodiverse entity types in all; one type from each of four categories is
		// checked.
		assertEquals(37, ids(ForgeRegistries.ENTITY_TYPES).size());
		assertEquals(MobCategory.CREATURE, BiodiverseModEntities.LION.get().m_20674_());
		assertEquals(MobCategory.WATER_CREATURE, BiodiverseModEntities.KRILL.get().m_20674_());
		assertEquals(MobCategory.MONSTER, BiodiverseModEntities.BLUE_WHALE_BODY.get().m_20674_());
		assertEquals(MobCategory.MISC, BiodiverseModEntities.DART.get().m_20674_());
	}

	@Test // BOOT-ATTRS
	void livingTypesGetTheirAttributes() {
		// 34 of the 37 types have an attribute set, found by looking each id up again under the
		// biodiverse namespace.
		assertEquals(34, ids(ForgeRegistries.ENTITY_TYPES).stream().filter(id -> ForgeHooks.getAttributesView().containsKey(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("biodiverse", id)))).count());
		// A lion that is created but not added to the level already reports the four expected
		// values, so they come from the registered attribute set.
		LionEntity lion = BiodiverseModEntities.LION.get().m_20615_(HostLauncher.newLevel());
		assertEquals(0.3, lion.m_21133_(Attributes.f_22279_), 1e-9);
		assertEquals(35, lion.m_21233_());
		assertEquals(7, lion.m_21133_(Attributes.f_22281_), 1e-9);
		assertEquals(25, lion.m_21133_(Attributes.f_22277_), 1e-9);
	}

	@Test // BOOT-SPAWNPLACE: after setup every creature with an egg has a placement rule: none may spawn in the air
	void commonSetupRegistersSpawnPlacements() {
		ServerLevel level = HostLauncher.newLevel();
		List<String> allowed = new ArrayList<>();
		// Asks each spawn egg's type whether a natural spawn is allowed at (5, 200, 5). Any egg
		// whose type is allowed there is listed, so a failure names it.
		for (Item item : ForgeRegistries.ITEMS.getValues())
			if (item instanceof ForgeSpawnEggItem egg && SpawnPlacements.m_217074_(egg.m_43228_(null), level, MobSpawnType.NATURAL, new BlockPos(5, 200, 5), level.f_46441_))
				allowed.add(ForgeRegistries.ITEMS.getKey(item).m_135815_());
		assertEquals(List.of(), allowed);
	}

	@Test // BOOT-ITEMS
	void itemsAreRegisteredUnderTheirIds() {
		// 85 items, 29 of them with ids ending in _spawn_egg; the seven named ids include all five
		// block items.
		List<String> items = ids(ForgeRegistries.ITEMS);
		assertEquals(85, items.size());
		assertEquals(29, items.stream().filter(id -> id.endsWith("_spawn_egg")).count());
		assertTrue(items.containsAll(List.of("qiviut_block", "cassowary_egg", "dirt_burrow", "burrow_spawner", "ostrich_egg", "qiviut_cap_helmet", "bucket_of_crab")));
	}

	@Test // BOOT-BLOCKS
	void blocksAreRegistered() {
		// The lists must match exactly, so an extra or reordered block fails; dirt_burrow is the
		// only block entity type.
		assertEquals(List.of("qiviut_block", "cassowary_egg", "dirt_burrow", "burrow_spawner", "ostrich_egg"), ids(ForgeRegistries.BLOCKS));
		assertEquals(List.of("dirt_burrow"), ids(ForgeRegistries.BLOCK_ENTITY_TYPES));
	}

	@Test // BOOT-EFFECTS
	void mobEffectsAreRegistered() {
		assertEquals(List.of("ancient_blessing", "cheetahs_agility", "beluga_bond", "serenity"), ids(ForgeRegistries.MOB_EFFECTS));
	}

	@Test // BOOT-PARTTYPES
	void particleTypesAreRegistered() {
		assertEquals(List.of("krill_cloud", "krill_cloud_orange", "krill_cloud_pink"), ids(ForgeRegistries.PARTICLE_TYPES));
	}

	@Test // BOOT-SOUNDS, SND-REG
	void soundsAreRegisteredUnderTheirIds() {
		List<String> sounds = ids(ForgeRegistries.SOUND_EVENTS);
		assertEquals(47, sounds.size());
		assertTrue(sounds.containsAll(List.of("item.poop.splat", "entity.lion.ambient", "reindeer.hurt", "entity.whale.ambient")));
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:item.poop.splat")));
	}

	@Test // BOOT-MENUS
	void menuTypesAreRegistered() {
		// Four menu types, compared in registry order.
		assertEquals(List.of("rhino_inventory", "ostrich_inventory", "orangutan_inventory", "lion_inventory"), ids(ForgeRegistries.MENU_TYPES));
	}

	@Test // BOOT-TABS
	void theModTabIsRegistered() {
		// The tab registry is found by its key's path among all Forge registries; orElseThrow
		// fails the test if none matches, and the mod must own exactly one tab.
		ForgeRegistry<?> tabs = ForgeRegistry.all().stream().filter(r -> r.getRegistryKey().m_135782_().m_135815_().equals("creative_mode_tab")).findFirst().orElseThrow();
		assertEquals(List.of("biodiverse"), ids(tabs));
	}
}

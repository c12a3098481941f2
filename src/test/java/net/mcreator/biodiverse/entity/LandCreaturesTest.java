/*
 * Checks rules of several land creatures, each test in a fresh level with one player. spawn()
 * places a type at y 64, hit() deals damage from the player, spawnsAt() asks the natural spawn
 * rules about a spot at y 64, and setGround() swaps the block under that spot. heard() checks a
 * sound id against the sounds the level recorded.
 */
package net.mcreator.biodiverse.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.biodiverse.ai.goal.MeerkatWalkToBurrowGoal;
import net.mcreator.biodiverse.block.entity.DirtBurrowBlockEntity;
import net.mcreator.biodiverse.init.BiodiverseModBlocks;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.HostLauncher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Reindeer, hippo, meerkat, capybara, red panda, elk and fennec fox. */
class LandCreaturesTest {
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
		MeerkatEntity.lastMeerkatAlertTime = -1000; // the alert is static: forget one raised in an earlier level
	}

	<T extends Entity> T spawn(EntityType<T> type, int x, int z) {
		return type.m_262496_(level, new BlockPos(x, 64, z), MobSpawnType.SPAWN_EGG);
	}

	void ticks(int n) {
		for (int i = 0; i < n; i++)
			HostLauncher.tick(level);
	}

	void hit(LivingEntity target, float amount) {
		target.m_6469_(player.m_269291_().m_269075_(player), amount);
	}

	boolean spawnsAt(EntityType<?> type, int x, int z) {
		// Uses the level's own random source.
		return SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, new BlockPos(x, 64, z), level.f_46441_);
	}

	void setGround(int x, int z, Block block) {
		// y 63 is the block under the y 64 spot that spawnsAt() checks.
		level.m_7731_(new BlockPos(x, 63, z), block.m_49966_(), 3);
	}

	@Test // REINDEER (ReindeerSprintProcedure)
	void hurtReindeerSprintsForAHundredTicks() {
		ReindeerEntity reindeer = spawn(BiodiverseModEntities.REINDEER.get(), 30, 0);
		assertFalse(reindeer.m_20142_());
		// One hit starts the sprint, which lasts 100 ticks: still on after 99, off after the
		// 100th.
		hit(reindeer, 1);
		assertTrue(reindeer.m_20142_());
		ticks(99);
		assertTrue(reindeer.m_20142_());
		ticks(1);
		assertFalse(reindeer.m_20142_());
	}

	@Test // HIPPO-DROPS
	void deadHippoDropsToothAndMeatWhereItDied() {
		Item tooth = BiodiverseModItems.HIPPO_TOOTH.get(), meat = BiodiverseModItems.RAW_HIPPO_MEAT.get();
		Set<Item> dropped = new HashSet<>();
		Set<Entity> seen = new HashSet<>();
		// Up to 40 hippos, 4 blocks apart on x, until both items have dropped at least once.
		for (int i = 0; i < 40 && dropped.size() < 2; i++) {
			HippoEntity hippo = spawn(BiodiverseModEntities.HIPPO.get(), 20 + 4 * i, 20);
			Vec3 at = hippo.m_20182_();
			hit(hippo, 1000);
			assertTrue(hippo.m_21224_());
			for (Entity e : level.getAllEntities()) {
				// seen makes each item entity be checked once, since items from earlier hippos
				// stay in the level.
				if (e instanceof ItemEntity item && seen.add(e)) {
					assertTrue(item.m_32055_().m_150930_(tooth) || item.m_32055_().m_150930_(meat), item.m_32055_().toString());
					// Zero squared distance: each drop lies exactly where its hippo stood.
					assertEquals(0, e.m_20182_().m_82557_(at), 1e-9, "dropped where the hippo died");
					dropped.add(item.m_32055_().m_41720_());
				}
			}
		}
		assertEquals(Set.of(tooth, meat), dropped);
	}

	@Test // HIPPO-SPAWN
	void hippoSpawnsOnGrassMudOrDirtInSavannaOrSwamp() {
		EntityType<HippoEntity> hippo = BiodiverseModEntities.HIPPO.get();
		assertFalse(spawnsAt(hippo, 5, 5), "plains");
		level.setBiome(new ResourceLocation("minecraft:savanna"), "minecraft:is_savanna");
		assertTrue(spawnsAt(hippo, 5, 5), "savanna grass");
		setGround(5, 5, Blocks.f_49992_);
		// In savanna the ground block decides.
		assertFalse(spawnsAt(hippo, 5, 5), "savanna sand");
		level.setBiome(new ResourceLocation("minecraft:swamp"), "forge:is_swamp");
		setGround(5, 5, Blocks.f_220864_);
		assertTrue(spawnsAt(hippo, 5, 5), "swamp mud");
	}

	@Test // MEER-SPAWN
	void meerkatSpawnsOnlyOnCoarseDirtOrBurrows() {
		EntityType<MeerkatEntity> meerkat = BiodiverseModEntities.MEERKAT.get();
		assertFalse(spawnsAt(meerkat, 5, 5), "grass");
		// Each of the three grounds must allow a spawn, while the default grass does not.
		for (Block ground : List.of(Blocks.f_50546_, BiodiverseModBlocks.DIRT_BURROW.get(), BiodiverseModBlocks.BURROW_SPAWNER.get())) {
			setGround(5, 5, ground);
			assertTrue(spawnsAt(meerkat, 5, 5), ground.toString());
		}
	}

	@Test // MEER-EMERGE home + MEER-COOLDOWN (+ MEER-HIDE's canenter guard)
	void meerkatOutOfABurrowCallsItHomeAndGoesBackInOnlyAfterTwoHundredTicks() {
		BlockPos burrowPos = new BlockPos(4, 63, 4);
		level.m_7731_(burrowPos, BiodiverseModBlocks.DIRT_BURROW.get().m_49966_(), 3);
		DirtBurrowBlockEntity burrow = (DirtBurrowBlockEntity) level.m_7702_(burrowPos);
		// One meerkat stored in the burrow, to come out.
		burrow.setMeerkatCount(1);
		MeerkatEntity out = null;
		// Up to 2000 ticks for the first meerkat to appear in the level.
		for (int i = 0; i < 2000 && out == null; i++) {
			HostLauncher.tick(level);
			out = (MeerkatEntity) level.getAllEntities().stream().filter(e -> e instanceof MeerkatEntity).findFirst().orElse(null);
		}
		assertNotNull(out);
		assertEquals(burrowPos, out.getHomePos());
		// The one that came out is taken off the burrow's count.
		assertEquals(0, burrow.getMeerkatCount());
		for (int i = 0; i < 150; i++) { // kept standing on the burrow
			out.m_6034_(4.5, 64, 4.5);
			HostLauncher.tick(level);
		}
		// 150 ticks on the burrow are too few to go back in.
		assertFalse(out.m_213877_(), "may not enter yet");
		for (int i = 0; i < 100 && !out.m_213877_(); i++) {
			out.m_6034_(4.5, 64, 4.5);
			HostLauncher.tick(level);
		}
		// Within the next 100 ticks it enters, leaving the level and counted in the burrow again,
		// so the wait lies between 150 and 250 ticks.
		assertTrue(out.m_213877_());
		assertEquals(1, burrow.getMeerkatCount());
	}

	@Test // MEER-ALERT
	void hurtMeerkatSendsMeerkatsWithAHomeBackToTheirBurrow() {
		BlockPos burrowPos = new BlockPos(20, 63, 0);
		level.m_7731_(burrowPos, BiodiverseModBlocks.DIRT_BURROW.get().m_49966_(), 3);
		MeerkatEntity homed = spawn(BiodiverseModEntities.MEERKAT.get(), 20, 0);
		MeerkatEntity stray = spawn(BiodiverseModEntities.MEERKAT.get(), 40, 12);
		// The meerkat spawned over the burrow gets it as home; the one 20 blocks away gets none.
		assertEquals(burrowPos, homed.getHomePos());
		assertNull(stray.getHomePos());
		// Moved 10 blocks off so its walk home can be measured.
		homed.m_6034_(30.5, 64, 0.5);
		ticks(2);
		hit(stray, 1);
		// Hurting any meerkat, even one with no home, stamps the current game time into the shared
		// alert.
		assertEquals(level.m_46467_(), MeerkatEntity.lastMeerkatAlertTime);
		// Squared distances to the centre above the burrow; below 1 means within one block.
		double start = homed.m_20275_(20.5, 64, 0.5), closest = start;
		for (int i = 0; i < 80; i++) {
			HostLauncher.tick(level);
			closest = Math.min(closest, homed.m_20275_(20.5, 64, 0.5));
		}
		assertTrue(closest < 1, "closest " + Math.sqrt(closest) + " from " + Math.sqrt(start));
		CompoundTag saved = new CompoundTag();
		// The home must survive a save and a load into a new meerkat.
		homed.m_7380_(saved);
		MeerkatEntity loaded = BiodiverseModEntities.MEERKAT.get().m_20615_(level);
		loaded.m_7378_(saved);
		assertEquals(burrowPos, loaded.getHomePos());
	}

	@Test // MEER-ALERT, home out of reach
	void meerkatStopsWalkingHomeWhenItsBurrowCannotBeReached() {
		BlockPos burrowPos = new BlockPos(20, 62, 0); // buried under the top block
		level.m_7731_(burrowPos, BiodiverseModBlocks.DIRT_BURROW.get().m_49966_(), 3);
		// Spawned on top of the buried burrow, which becomes its home.
		MeerkatEntity meerkat = BiodiverseModEntities.MEERKAT.get().m_262496_(level, burrowPos.m_7494_(), MobSpawnType.SPAWN_EGG);
		assertEquals(burrowPos, meerkat.getHomePos());
		meerkat.m_6034_(24.5, 64, 0.5);
		hit(meerkat, 1);
		ticks(1);
		// Moved 4 blocks off and hit, it is walking home one tick later.
		assertTrue(walkingHome(meerkat));
		// Up to 300 ticks for the walk to give up, the burrow being out of reach.
		for (int i = 0; i < 300 && walkingHome(meerkat); i++)
			HostLauncher.tick(level);
		assertFalse(walkingHome(meerkat));
	}

	boolean walkingHome(MeerkatEntity meerkat) {
		// Same goal check as elsewhere, against MeerkatWalkToBurrowGoal.
		return meerkat.f_21345_.m_25386_().anyMatch(g -> g.m_26015_() instanceof MeerkatWalkToBurrowGoal);
	}

	@Test // RED-PANDA (RedPandaScareSpidersProcedure)
	void spidersKeepAwayFromRedPandas() {
		EntityType<Spider> spiderType = EntityType.Builder.<Spider>m_20704_(Spider::new, MobCategory.MONSTER).m_20699_(1.4f, 0.9f).m_20712_("spider");
		// The spider type built here is given a movement speed of 0.3 so it can run off.
		ForgeHooks.getAttributesView().put(spiderType, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3).m_22265_());
		RedPandaEntity panda = spawn(BiodiverseModEntities.RED_PANDA.get(), 40, 0);
		// Spider 3 blocks from the panda; it must end more than 3 blocks farther after 60 ticks.
		Spider spider = spawn(spiderType, 43, 0);
		double before = spider.m_20270_(panda);
		ticks(60);
		assertTrue(spider.m_20270_(panda) > before + 3, "from " + before + " to " + spider.m_20270_(panda));
	}

	@Test // SND-MISSING for these creatures: each plays its own ids, the generic ones where it has none
	void creaturesPlayTheirOwnSounds() {
		// Elk, fennec fox and red panda have no hurt id of their own and use the generic one.
		Map<EntityType<?>, String> hurt = Map.of(BiodiverseModEntities.REINDEER.get(), "biodiverse:reindeer.hurt", BiodiverseModEntities.HIPPO.get(), "biodiverse:hippo.hurt",
				BiodiverseModEntities.CAPYBARA.get(), "biodiverse:capybara.hurt", BiodiverseModEntities.MEERKAT.get(), "biodiverse:entity.meerkat.hurt",
				BiodiverseModEntities.ELK.get(), "entity.generic.hurt", BiodiverseModEntities.FENNEC_FOX.get(), "entity.generic.hurt",
				BiodiverseModEntities.RED_PANDA.get(), "entity.generic.hurt");
		// Only four creatures are expected to play an ambient id.
		Map<EntityType<?>, String> ambient = Map.of(BiodiverseModEntities.REINDEER.get(), "biodiverse:reindeer.ambient", BiodiverseModEntities.HIPPO.get(),
				"biodiverse:hippo.ambient", BiodiverseModEntities.MEERKAT.get(), "biodiverse:entity.meerkat.ambient", BiodiverseModEntities.ELK.get(),
				"biodiverse:entity.elk.ambient");
		int x = 20;
		// Map.of order is unspecified, but x still grows by 4 each time so no two mobs share a
		// spot.
		for (EntityType<?> type : hurt.keySet()) {
			LivingEntity mob = (LivingEntity) spawn(type, x += 4, 0);
			hit(mob, 1);
			assertTrue(heard(hurt.get(type)), type + " hurt");
		}
		// 600 ticks give the ambient sounds time to play.
		ticks(600);
		ambient.forEach((type, id) -> assertTrue(heard(id), type + " ambient"));
	}

	boolean heard(String id) {
		SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(id));
		// An id with no registered sound fails here rather than counting as unheard.
		assertNotNull(sound, id);
		// Matches by identity against each sound the level recorded.
		return level.sounds.stream().anyMatch(s -> s.sound() == sound);
	}
}

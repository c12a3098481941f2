/*
 * Checks the jaguar's targeting of players, fleeing when wounded, hunting, rare variant, breeding
 * food, fall and sneak rules, and spawn biomes. setUp gives each test a fresh level with the
 * player at x 20.5, and jaguar() spawns one at y 64.
 */
package net.mcreator.biodiverse.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.procedures.JungleBiomeSpawnsProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.HostLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JaguarEntityTest {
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

	JaguarEntity jaguar(int x, int z) {
		return BiodiverseModEntities.JAGUAR.get().m_262496_(level, new BlockPos(x, 64, z), MobSpawnType.SPAWN_EGG);
	}

	void ticks(int n) {
		for (int i = 0; i < n; i++)
			HostLauncher.tick(level);
	}

	@Test
	void stalksAPlayerWhoLooksAwayAndStopsWhenStaredAt() {
		player.m_146922_(0); // faces +z, the jaguar is behind at -z
		JaguarEntity jaguar = jaguar(20, -10);
		// Up to 100 ticks for a target; the loop stops as soon as one is chosen.
		for (int i = 0; i < 100 && jaguar.m_5448_() == null; i++) {
			jaguar.m_6034_(20.5, 64, -9.5); // it strolls: keep it behind, within 12
			HostLauncher.tick(level);
		}
		assertSame(player, jaguar.m_5448_());
		player.m_146922_(180); // turns round to face it
		// Two ticks after the player faces it, the target is dropped.
		ticks(2);
		assertNull(jaguar.m_5448_());
	}

	@Test
	void targetsAPlayerRightBesideItEvenWhenStaredAt() {
		player.m_146922_(180); // faces -z, towards the jaguar
		JaguarEntity jaguar = jaguar(20, -2);
		// Up to 200 ticks; being this close wins over being watched.
		for (int i = 0; i < 200 && jaguar.m_5448_() == null; i++) {
			jaguar.m_6034_(20.5, 64, -1.5); // keep it 2 blocks away
			HostLauncher.tick(level);
		}
		assertSame(player, jaguar.m_5448_());
	}

	@Test
	void woundedJaguarFleesPlayers() {
		JaguarEntity jaguar = jaguar(24, 0);
		// The 6 set here leaves it wounded, which makes it move off rather than target the player.
		jaguar.m_21153_(6);
		double before = jaguar.m_20270_(player);
		// Stops once the jaguar is 2 blocks farther than it began, before it can wander back.
		for (int i = 0; i < 200 && jaguar.m_20270_(player) <= before + 2; i++) // once away it may stroll back
			HostLauncher.tick(level);
		assertNull(jaguar.m_5448_());
		assertTrue(jaguar.m_20270_(player) > before + 2, "moved away");
	}

	@Test
	void huntsCapybaraAndPigs() {
		// Two jaguars 100 blocks apart, each with its own prey 5 blocks off, so each can only pick
		// the one near it.
		JaguarEntity a = jaguar(100, 0);
		LivingEntity capybara = BiodiverseModEntities.CAPYBARA.get().m_262496_(level, new BlockPos(105, 64, 0), MobSpawnType.SPAWN_EGG);
		JaguarEntity b = jaguar(200, 0);
		EntityType<Pig> pigType = EntityType.Builder.<Pig>m_20704_(Pig::new, MobCategory.CREATURE).m_20699_(0.9f, 0.9f).m_20712_("pig");
		// The pig type built here gets a mob attribute set in the Forge attribute view before it
		// is spawned.
		ForgeHooks.getAttributesView().put(pigType, Mob.m_21552_().m_22265_());
		LivingEntity pig = pigType.m_262496_(level, new BlockPos(205, 64, 0), MobSpawnType.SPAWN_EGG);
		LivingEntity preyA = null, preyB = null;
		for (int i = 0; i < 200 && (preyA == null || preyB == null); i++) {
			HostLauncher.tick(level);
			// Only the first target each jaguar takes is kept.
			preyA = preyA == null ? a.m_5448_() : preyA;
			preyB = preyB == null ? b.m_5448_() : preyB;
		}
		assertSame(capybara, preyA);
		assertSame(pig, preyB);
	}

	@Test
	void rareVariantIsRolledAndKeptThroughSaving() {
		int rare = 0;
		// 300 rolls at about 5% expect 15 rare ones; the check accepts 1 to 44.
		for (int i = 0; i < 300; i++)
			if (jaguar(100, i).getTexture().equals("jaguar2"))
				rare++;
		assertTrue(rare > 0 && rare < 45, "about 5% rare, got " + rare);
		JaguarEntity saved = jaguar(100, 0);
		// Variant 1 is the rare "jaguar2"; it must survive a save into a tag and a load into a new
		// jaguar.
		saved.setVariant(1);
		CompoundTag tag = new CompoundTag();
		saved.m_7380_(tag);
		JaguarEntity loaded = BiodiverseModEntities.JAGUAR.get().m_20615_(level);
		loaded.m_7378_(tag);
		assertEquals("jaguar2", loaded.getTexture());
	}

	@Test
	void meatNotWheatPutsAJaguarInLove() {
		JaguarEntity jaguar = jaguar(100, 0);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42405_));
		jaguar.m_6071_(player, InteractionHand.MAIN_HAND);
		// Wheat does not set love, meat does.
		assertFalse(jaguar.m_27593_(), "wheat is no food");
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42579_));
		jaguar.m_6071_(player, InteractionHand.MAIN_HAND);
		assertTrue(jaguar.m_27593_());
	}

	@Test
	void fallIsHarmlessAndBlowsStopItsSneaking() {
		JaguarEntity jaguar = jaguar(100, 0);
		jaguar.m_20260_(true);
		// Fall damage is refused: the call returns false and health stays full, yet sneaking is
		// still cleared.
		assertFalse(jaguar.m_6469_(jaguar.m_269291_().m_268989_(), 5));
		assertEquals(jaguar.m_21233_(), jaguar.m_21223_());
		assertFalse(jaguar.m_6144_());
		jaguar.m_20260_(true);
		// Player damage clears sneaking too.
		jaguar.m_6469_(jaguar.m_269291_().m_269075_(player), 1);
		assertFalse(jaguar.m_6144_());
	}

	@Test
	void spawnsInJungleBiomesOnly() {
		BlockPos pos = new BlockPos(5, 64, 5);
		// The default biome refuses a natural spawn.
		assertFalse(SpawnPlacements.m_217074_(BiodiverseModEntities.JAGUAR.get(), level, MobSpawnType.NATURAL, pos, level.f_46441_));
		level.setBiome(new ResourceLocation("minecraft:jungle"), "minecraft:is_jungle");
		assertTrue(SpawnPlacements.m_217074_(BiodiverseModEntities.JAGUAR.get(), level, MobSpawnType.NATURAL, pos, level.f_46441_));
		// A biome under another name, tagged forge:is_jungle, also passes the spawn procedure.
		level.setBiome(new ResourceLocation("mod:rainforest"), "forge:is_jungle");
		assertTrue(JungleBiomeSpawnsProcedure.execute(level, 5, 64, 5));
	}
}

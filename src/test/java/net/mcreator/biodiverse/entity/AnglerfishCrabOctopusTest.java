/*
 * JUnit tests that put anglerfish, crabs and giant octopuses into a level and check them by
 * ticking it and reading entity data, textures, held items, spawn rules and recorded sounds. boot
 * loads the mod once for the class before any test. Each test then builds its own level with
 * HostLauncher.newLevel, so no entity or biome change carries over between tests. The tick helper
 * advances that level a set number of times, and the assertions read state right after.
 */
package net.mcreator.biodiverse.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.HostLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AnglerfishCrabOctopusTest {
	@BeforeAll
	static void boot() {
		HostLauncher.loadMod();
	}

	/**
	 * Calls HostLauncher.tick n times in a row, so each test decides exactly how much time passes;
	 * n of zero or less does nothing.
	 */
	private static void tick(ServerLevel level, int n) {
		for (int i = 0; i < n; i++)
			HostLauncher.tick(level);
	}

	@Test
	void anglerfishDeepIsPuffedUpAndShallowIsNot() { // ANG-DEPTH
		ServerLevel level = HostLauncher.newLevel();
		// The deep fish is placed at y 45 and the shallow one at y 60, and the puffed flag and
		// texture asserted below are expected to follow that height.
		AnglerfishEntity deep = BiodiverseModEntities.ANGLERFISH.get().m_262496_(level, new BlockPos(-20, 45, -20), MobSpawnType.SPAWN_EGG);
		AnglerfishEntity shallow = BiodiverseModEntities.ANGLERFISH.get().m_262496_(level, new BlockPos(-40, 60, -40), MobSpawnType.SPAWN_EGG);
		// The asserts come after a single tick, so the depth check has to run within the first
		// tick.
		tick(level, 1);
		assertTrue(deep.m_20088_().m_135370_(AnglerfishEntity.DATA_puffedUP));
		// The texture follows the flag: true gives anglerfishpuffed and false gives anglerfish.
		assertEquals("anglerfishpuffed", deep.getTexture());
		assertFalse(shallow.m_20088_().m_135370_(AnglerfishEntity.DATA_puffedUP));
		assertEquals("anglerfish", shallow.getTexture());
	}

	@Test
	void anglerfishOutOfWaterIsHurtAfter200Ticks() { // ANG-DRYOUT
		ServerLevel level = HostLauncher.newLevel();
		// (10, 64, 10) lies on the land side, unlike the y 45 spot at negative x and z used for
		// the in-water test.
		AnglerfishEntity fish = BiodiverseModEntities.ANGLERFISH.get().m_262496_(level, new BlockPos(10, 64, 10), MobSpawnType.SPAWN_EGG);
		// Health must still be full after exactly 200 ticks and must drop within the next 25,
		// which pins the dry-out delay between those bounds.
		tick(level, 200);
		assertEquals(fish.m_21233_(), fish.m_21223_());
		tick(level, 25);
		// A dead fish also passes, in case the damage kills it outright.
		assertTrue(fish.m_21223_() < fish.m_21233_() || !fish.m_6084_());
	}

	@Test
	void anglerfishInWaterIsNeverHurt() {
		ServerLevel level = HostLauncher.newLevel();
		AnglerfishEntity fish = BiodiverseModEntities.ANGLERFISH.get().m_262496_(level, new BlockPos(-20, 45, -20), MobSpawnType.SPAWN_EGG);
		// 260 ticks runs past the 200-tick delay, so full health shows the timer does not fire in
		// water.
		tick(level, 260);
		assertEquals(fish.m_21233_(), fish.m_21223_());
	}

	@Test
	void waterBucketCatchesAnglerfish() { // ANG-BUCKET
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		AnglerfishEntity fish = BiodiverseModEntities.ANGLERFISH.get().m_262496_(level, new BlockPos(-2, 62, -2), MobSpawnType.SPAWN_EGG);
		// With f_42447_ in hand, the interaction must replace the held stack with
		// BUCKET_OF_ANGLERFISH and turn m_213877_ true for the fish.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42447_));
		player.m_36157_(fish, InteractionHand.MAIN_HAND);
		assertTrue(player.m_21205_().m_150930_(BiodiverseModItems.BUCKET_OF_ANGLERFISH.get()));
		assertTrue(fish.m_213877_());
	}

	@Test
	void otherItemsDoNotCatchAnglerfish() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		AnglerfishEntity fish = BiodiverseModEntities.ANGLERFISH.get().m_262496_(level, new BlockPos(-2, 62, -2), MobSpawnType.SPAWN_EGG);
		// f_42446_ must leave both the hand and the fish unchanged, although the crab tests below
		// catch a crab with this same item.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42446_));
		player.m_36157_(fish, InteractionHand.MAIN_HAND);
		assertTrue(player.m_21205_().m_150930_(Items.f_42446_));
		assertFalse(fish.m_213877_());
	}

	@Test
	void crabGetsVariantAndTextureWhenItJoins() { // CRAB-VARIANT
		ServerLevel level = HostLauncher.newLevel();
		CrabEntity crab = BiodiverseModEntities.CRAB.get().m_262496_(level, new BlockPos(5, 64, 5), MobSpawnType.SPAWN_EGG);
		// The variant is read without any tick, so it is set when the crab joins; its range is 1
		// to 7.
		int variant = crab.m_20088_().m_135370_(CrabEntity.DATA_variant);
		assertTrue(variant >= 1 && variant <= 7);
		// Variant 1 maps to the bare name crab and any other value appends the number, e.g.
		// variant 4 gives crab4.
		assertEquals(variant == 1 ? "crab" : "crab" + variant, crab.getTexture());
	}

	@Test
	void crabBucketedAndReleasedKeepsVariant() { // CRAB-BUCKET
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		CrabEntity crab = BiodiverseModEntities.CRAB.get().m_262496_(level, new BlockPos(5, 64, 5), MobSpawnType.SPAWN_EGG);
		// Fixing the variant at 6 gives a known value to carry through the bucket, with crab6 as
		// the texture expected at the end.
		crab.m_20088_().m_135381_(CrabEntity.DATA_variant, 6);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42446_));
		player.m_36157_(crab, InteractionHand.MAIN_HAND);
		ItemStack bucket = player.m_21205_();
		assertTrue(bucket.m_150930_(BiodiverseModItems.BUCKET_OF_CRAB.get()));
		// The bucket stack's tag carries the variant under the key variant.
		assertEquals(6, bucket.m_41784_().m_128451_("variant"));
		assertTrue(crab.m_213877_());
		BlockPos ground = new BlockPos(8, 63, 8);
		// Uses the bucket item on the up face of the block at (8, 63, 8), with the hit point at
		// (8.5, 64, 8.5).
		bucket.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(8.5, 64, 8.5), Direction.UP, ground, false)));
		// The search box is the player's box grown by 20. get(0) relies on the caught crab no
		// longer being found, so the only match is the released one.
		CrabEntity released = level.m_45976_(CrabEntity.class, player.m_20191_().m_82400_(20)).get(0);
		assertEquals(6, released.m_20088_().m_135370_(CrabEntity.DATA_variant));
		assertEquals("crab6", released.getTexture());
	}

	@Test
	void stackOfBucketsKeepsTheRestAndGivesTheCrabBucket() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		CrabEntity crab = BiodiverseModEntities.CRAB.get().m_262496_(level, new BlockPos(5, 64, 5), MobSpawnType.SPAWN_EGG);
		// With a stack of three, catching one crab must leave two in hand and put BUCKET_OF_CRAB
		// somewhere in f_35974_.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42446_, 3));
		player.m_36157_(crab, InteractionHand.MAIN_HAND);
		assertEquals(2, player.m_21205_().m_41613_());
		assertTrue(player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(BiodiverseModItems.BUCKET_OF_CRAB.get())));
	}

	@Test
	void crabSpawnsOnlyOnBeachSand() { // CRAB-SPAWN
		ServerLevel level = HostLauncher.newLevel();
		BlockPos onSand = new BlockPos(-5, 41, -5);
		level.m_7731_(onSand, Blocks.f_50016_.m_49966_(), 3);
		// Same position and same spawn check: the result flips only after setBiome, so the biome
		// decides between these two asserts.
		assertFalse(SpawnPlacements.m_217074_(BiodiverseModEntities.CRAB.get(), level, MobSpawnType.NATURAL, onSand, RandomSource.m_216327_()));
		level.setBiome(new ResourceLocation("minecraft:beach"), "minecraft:is_beach");
		assertTrue(SpawnPlacements.m_217074_(BiodiverseModEntities.CRAB.get(), level, MobSpawnType.NATURAL, onSand, RandomSource.m_216327_()));
		// (5, 52, 5) fails even in the beach biome, so the position still matters once the biome
		// passes.
		assertFalse(SpawnPlacements.m_217074_(BiodiverseModEntities.CRAB.get(), level, MobSpawnType.NATURAL, new BlockPos(5, 52, 5), RandomSource.m_216327_()));
	}

	@Test
	void crabWalksWithItsOwnSound() { // CRAB-DROPS/SOUNDS
		ServerLevel level = HostLauncher.newLevel();
		CrabEntity crab = BiodiverseModEntities.CRAB.get().m_262496_(level, new BlockPos(5, 64, 5), MobSpawnType.SPAWN_EGG);
		// Calls m_7355_ directly with the block below the crab and its state. Only the last entry
		// in level.sounds is compared.
		crab.m_7355_(crab.m_20183_().m_7495_(), level.m_8055_(crab.m_20183_().m_7495_()));
		// assertSame holds because the registry returns the single registered SoundEvent instance.
		assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.crab.walk")), level.sounds.get(level.sounds.size() - 1).sound());
	}

	@Test
	void octopusStillUnderwaterOnClientPlaysIdle1AgainAfterMoving() { // Giant octopus
		ServerLevel level = HostLauncher.newLevel();
		// The octopus is made in Minecraft's client level, not in the server level that is passed
		// to tick.
		var clientLevel = Minecraft.m_91087_().f_91073_;
		GiantOctopusEntity octopus = BiodiverseModEntities.GIANT_OCTOPUS.get().m_20615_(clientLevel);
		octopus.m_6034_(-20.5, 45, -20.5);
		clientLevel.m_7967_(octopus);
		tick(level, 1);
		// It starts on idle1 while still. A non-zero motion gives empty, and zero motion brings
		// back idle1, so the idle animation restarts after movement.
		assertEquals("animation.octopus.idle1", octopus.getSyncedAnimation());
		octopus.m_20256_(new Vec3(0.1, 0, 0.1)); // the server's motion: it swims
		tick(level, 1);
		assertEquals("empty", octopus.getSyncedAnimation());
		octopus.m_20256_(Vec3.f_82478_); // still again
		tick(level, 1);
		assertEquals("animation.octopus.idle1", octopus.getSyncedAnimation());
	}

	@Test
	void octopusOnServerKeepsNoAnimation() {
		ServerLevel level = HostLauncher.newLevel();
		// Made in the server level instead, the octopus keeps undefined after 3 ticks.
		GiantOctopusEntity octopus = BiodiverseModEntities.GIANT_OCTOPUS.get().m_262496_(level, new BlockPos(-20, 45, -20), MobSpawnType.SPAWN_EGG);
		tick(level, 3);
		assertEquals("undefined", octopus.getSyncedAnimation());
	}
}

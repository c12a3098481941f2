/*
 * Tests for the beluga whale, krill and the krill cloud particles, each on a fresh level driven by
 * HostLauncher.tick. The beluga and krill helpers create the mobs at given or fixed positions.
 * bondedPlayer places a player near the beluga spawn and gives it BELUGA_BOND for 2000 ticks; the
 * taming, defending and hostility tests start from that player. Behaviour that rests on random AI
 * choices runs in bounded loops that stop at the first tick the expected state appears. The state
 * is then asserted again after the loop, so a timeout fails the same way as a wrong result.
 */
package net.mcreator.biodiverse.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.mcreator.biodiverse.init.BiodiverseModMobEffects;
import net.mcreator.biodiverse.init.BiodiverseModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.HostLauncher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BelugaAndKrillTest {
	@BeforeAll
	static void boot() {
		HostLauncher.loadMod();
	}

	private static void tick(ServerLevel level, int n) {
		for (int i = 0; i < n; i++)
			HostLauncher.tick(level);
	}

	/**
	 * Every beluga starts at (-20, 50, -20) on the ocean side, so two calls give two whales at the
	 * same spot.
	 */
	private static BelugaWhaleEntity beluga(ServerLevel level) {
		return BiodiverseModEntities.BELUGA_WHALE.get().m_262496_(level, new BlockPos(-20, 50, -20), MobSpawnType.SPAWN_EGG);
	}

	private static KrillEntity krill(ServerLevel level, int x, int y, int z) {
		return BiodiverseModEntities.KRILL.get().m_262496_(level, new BlockPos(x, y, z), MobSpawnType.SPAWN_EGG);
	}

	private static ServerPlayer bondedPlayer(ServerLevel level) {
		ServerPlayer player = HostLauncher.player(level);
		// The player stands 4 blocks along x from the beluga spawn centre at (-19.5, 50, -19.5).
		player.m_6034_(-15.5, 50, -19.5);
		// 2000 ticks is far longer than any bonded test runs before its checks, so the effect does
		// not run out during a test.
		player.m_7292_(new MobEffectInstance(BiodiverseModMobEffects.BELUGA_BOND.get(), 2000));
		return player;
	}

	@Test
	void belugaBondsWithASwimmingPlayer() { // BEL-SWIMWITH
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		player.m_6034_(-15.5, 50, -19.5);
		// No bond effect is given here, so the effect asserted after 3 ticks has to come from the
		// beluga.
		player.m_20282_(true);
		beluga(level);
		tick(level, 3);
		assertTrue(player.m_21023_(BiodiverseModMobEffects.BELUGA_BOND.get()));
	}

	@Test
	void belugaIsTamedByABondedPlayerAndFreedWithoutOne() { // BEL-BOND-OWNER
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = bondedPlayer(level);
		BelugaWhaleEntity beluga = beluga(level);
		tick(level, 1);
		// With the bond, one tick makes the player's UUID the owner. Once m_21195_ takes the
		// effect away, the next tick clears both taming and owner.
		assertTrue(beluga.m_21824_());
		assertEquals(player.m_20148_(), beluga.m_21805_());
		player.m_21195_(BiodiverseModMobEffects.BELUGA_BOND.get());
		tick(level, 1);
		assertFalse(beluga.m_21824_());
		assertNull(beluga.m_21805_());
	}

	@Test
	void bondedBelugaFightsWhatItsOwnerHits() { // BEL-DEFEND
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = bondedPlayer(level);
		BelugaWhaleEntity beluga = beluga(level);
		AnglerfishEntity prey = BiodiverseModEntities.ANGLERFISH.get().m_262496_(level, new BlockPos(-24, 50, -20), MobSpawnType.SPAWN_EGG);
		tick(level, 1);
		// The loop waits up to 40 ticks for the beluga to pick a target, and that target must be
		// the fish the owner struck.
		player.m_5706_(prey);
		for (int i = 0; i < 40 && beluga.m_5448_() == null; i++)
			HostLauncher.tick(level);
		assertSame(prey, beluga.m_5448_());
	}

	@Test
	void belugaHitByAPlayerTurnsHostileAndEndsTheBond() { // BEL-HOSTILE
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = bondedPlayer(level);
		BelugaWhaleEntity beluga = beluga(level);
		// No tick is needed: the hit alone must mark the beluga hostile and take BELUGA_BOND off
		// the player.
		player.m_5706_(beluga);
		assertTrue(beluga.isHostileToPlayer());
		assertFalse(player.m_21023_(BiodiverseModMobEffects.BELUGA_BOND.get()));
	}

	@Test
	void drowningHarmsNeitherBelugaNorKrill() {
		ServerLevel level = HostLauncher.newLevel();
		BelugaWhaleEntity beluga = beluga(level);
		KrillEntity k = krill(level, -30, 50, -30);
		// m_6469_ with 4 m_269063_ damage returns false for both mobs, and unlike a player's hit
		// it leaves the beluga friendly.
		assertFalse(beluga.m_6469_(beluga.m_269291_().m_269063_(), 4));
		assertFalse(k.m_6469_(k.m_269291_().m_269063_(), 4));
		assertFalse(beluga.isHostileToPlayer());
	}

	@Test
	void belugaSwimsAboutWithItsFixedBox() { // BEL-SWIM
		ServerLevel level = HostLauncher.newLevel();
		BelugaWhaleEntity beluga = BiodiverseModEntities.BELUGA_WHALE.get().m_262496_(level, new BlockPos(-200, 50, -20), MobSpawnType.SPAWN_EGG); // far from the void under the land at x >= 0
		boolean moved = false; // it may swim back by chance: moving once is what counts
		// After each tick the horizontal distance from the spawn centre (-199.5, -19.5) is
		// measured. moved latches true once it passes 1 block and never resets.
		for (int i = 0; i < 200; i++, moved |= Math.hypot(beluga.m_20185_() + 199.5, beluga.m_20189_() + 19.5) > 1)
			HostLauncher.tick(level);
		assertTrue(moved);
		// The width must still be 3.0 and health full after 200 ticks of swimming.
		assertEquals(3.0F, beluga.m_20205_());
		assertEquals(beluga.m_21233_(), beluga.m_21223_());
	}

	@Test
	void belugaSpawnsInTwoDeepWater() { // BEL-SPAWN
		ServerLevel level = HostLauncher.newLevel();
		RandomSource r = RandomSource.m_216327_();
		// The same column passes at y 50 and fails at y 63, so the height within the water
		// decides.
		assertTrue(SpawnPlacements.m_217074_(BiodiverseModEntities.BELUGA_WHALE.get(), level, MobSpawnType.NATURAL, new BlockPos(-20, 50, -20), r));
		assertFalse(SpawnPlacements.m_217074_(BiodiverseModEntities.BELUGA_WHALE.get(), level, MobSpawnType.NATURAL, new BlockPos(-20, 63, -20), r));
	}

	@Test
	void belugasFedWheatBreedABeluga() { // BEL-BREED
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		BelugaWhaleEntity a = beluga(level), b = beluga(level);
		for (BelugaWhaleEntity w : java.util.List.of(a, b)) {
			// A new stack is set before each whale, so the second feed does not depend on what the
			// first one left in hand.
			player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42405_));
			player.m_36157_(w, InteractionHand.MAIN_HAND);
		}
		// Stops once 3 belugas are within 30 blocks of a's box, or after 700 ticks. The assert
		// then needs exactly 3, so two calves fail as well.
		for (int i = 0; i < 700 && level.m_45976_(BelugaWhaleEntity.class, a.m_20191_().m_82400_(30)).size() < 3; i++)
			HostLauncher.tick(level);
		assertEquals(3, level.m_45976_(BelugaWhaleEntity.class, a.m_20191_().m_82400_(30)).size());
	}

	@Test
	void krillFleesAWhale() { // KRILL-FLEE
		ServerLevel level = HostLauncher.newLevel();
		KrillEntity k = krill(level, -60, 50, -60);
		HumpbackWhaleEntity whale = BiodiverseModEntities.HUMPBACK_WHALE.get().m_262496_(level, new BlockPos(-60, 50, -52), MobSpawnType.SPAWN_EGG);
		// m_21557_(true) is set on the whale before ticking. Within 2 ticks the krill must list an
		// AvoidEntityGoal among the goals from m_25386_.
		whale.m_21557_(true);
		tick(level, 2);
		assertTrue(k.f_21345_.m_25386_().anyMatch(g -> g.m_26015_() instanceof AvoidEntityGoal));
		// The loop ends once the krill is any farther than this starting distance, capped at 400
		// ticks.
		double before = k.m_20270_(whale);
		for (int i = 0; i < 400 && k.m_20270_(whale) <= before; i++) // a slow start when the flight runs nearly sideways
			HostLauncher.tick(level);
		assertTrue(k.m_20270_(whale) > before);
	}

	@Test
	void krillSwimsAndNeverDrowns() { // KRILL-SWIM
		ServerLevel level = HostLauncher.newLevel();
		KrillEntity k = krill(level, -60, 50, -60);
		boolean moved = false; // a swim can circle a target straight above or below: moving once is what counts
		// Runs at least 400 ticks even if the krill moved early, so any drowning damage has time
		// to show. After that it keeps going until moved or 2000 ticks.
		for (int i = 0; i < 2000 && (i < 400 || !moved); i++, moved |= k.m_20182_().m_82557_(new Vec3(-59.5, 50, -59.5)) > 1)
			HostLauncher.tick(level);
		assertEquals(k.m_21233_(), k.m_21223_());
		assertTrue(moved);
	}

	@Test
	void waterBucketOnKrillGivesABucketOfKrill() { // KRILL-BUCKET
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		KrillEntity k = krill(level, -2, 62, -2);
		// f_42447_ is the item that catches krill, matching the anglerfish case, while f_42446_ in
		// the next test leaves it alone.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42447_));
		player.m_36157_(k, InteractionHand.MAIN_HAND);
		assertTrue(player.m_21205_().m_150930_(BiodiverseModItems.BUCKET_OF_KRILL.get()));
		assertTrue(k.m_213877_());
	}

	@Test
	void krillIsNotTakenWithoutAWaterBucket() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		KrillEntity k = krill(level, -2, 62, -2);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42446_));
		player.m_36157_(k, InteractionHand.MAIN_HAND);
		assertTrue(player.m_21205_().m_150930_(Items.f_42446_));
		assertFalse(k.m_213877_());
	}

	@Test
	void krillBaseTickSendsKrillClouds() { // KRILL-CLOUD, PART-SPAWN
		ServerLevel level = HostLauncher.newLevel();
		// Only one krill exists, so every particle recorded in 60 ticks comes from its base tick.
		krill(level, -60, 50, -60);
		tick(level, 60);
		var types = level.particles.stream().map(p -> p.type()).distinct().toList();
		assertTrue(types.containsAll(java.util.List.of(BiodiverseModParticleTypes.KRILL_CLOUD.get(), BiodiverseModParticleTypes.KRILL_CLOUD_ORANGE.get(),
				BiodiverseModParticleTypes.KRILL_CLOUD_PINK.get())));
		// Exactly three distinct types: the three cloud colours and nothing else.
		assertEquals(3, types.size());
	}

	@Test
	void krillOnTheClientSendsNoClouds() {
		HostLauncher.newLevel();
		var clientLevel = Minecraft.m_91087_().f_91073_;
		KrillEntity k = BiodiverseModEntities.KRILL.get().m_20615_(clientLevel);
		k.m_6034_(-60.5, 50, -60.5);
		// m_6075_ runs once by hand on a krill made in the client level, and the client level must
		// record no particle.
		k.m_6075_();
		assertTrue(clientLevel.particles.isEmpty());
	}

	@Test
	void eachKrillCloudTypeHasAProvider() { // PART-PROVIDERS
		HostLauncher.newLevel();
		for (var type : java.util.List.of(BiodiverseModParticleTypes.KRILL_CLOUD.get(), BiodiverseModParticleTypes.KRILL_CLOUD_ORANGE.get(), BiodiverseModParticleTypes.KRILL_CLOUD_PINK.get()))
			assertNotNull(Minecraft.m_91087_().f_91061_.m_107370_(type, 0, 60, 0, 0.1, 0, 0));
	}

	@Test
	void krillCloudParticleLivesFortyTicks() { // PART-KRILL
		HostLauncher.newLevel();
		Particle particle = Minecraft.m_91087_().f_91061_.m_107370_(BiodiverseModParticleTypes.KRILL_CLOUD_PINK.get(), 0, 60, 0, 0.1, 0, 0);
		// m_107276_ must still be true after 40 updates and false after the 41st, which fixes the
		// lifetime at exactly 40.
		for (int i = 0; i < 40; i++)
			particle.m_5989_();
		assertTrue(particle.m_107276_());
		particle.m_5989_();
		assertFalse(particle.m_107276_());
	}
}

/*
 * Checks humpback and bowhead whales: their trailing segments, breaching, hunting, panic,
 * breeding, spawn depth, ice breaking and air. Every test builds its own level and spawns whales
 * at negative x and z, in water. near() lists entities of a class within 30 blocks of an entity's
 * box, and running() tells whether a goal of a given class is among those the mob's goal selector
 * streams. Segments are looked up straight after the head spawns, so they come into being with it.
 */
package net.mcreator.biodiverse.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.HostLauncher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HumpbackAndBowheadWhaleTest {
	@BeforeAll
	static void boot() {
		HostLauncher.loadMod();
	}

	private static void tick(ServerLevel level, int n) {
		for (int i = 0; i < n; i++)
			HostLauncher.tick(level);
	}

	private static HumpbackWhaleEntity humpback(ServerLevel level, int x, int y, int z) {
		return BiodiverseModEntities.HUMPBACK_WHALE.get().m_262496_(level, new BlockPos(x, y, z), MobSpawnType.SPAWN_EGG);
	}

	private static BowheadWhaleEntity bowhead(ServerLevel level, int x, int y, int z) {
		return BiodiverseModEntities.BOWHEAD_WHALE.get().m_262496_(level, new BlockPos(x, y, z), MobSpawnType.SPAWN_EGG);
	}

	private static <T extends Entity> List<T> near(ServerLevel level, Class<T> type, Entity e) {
		return level.m_45976_(type, e.m_20191_().m_82400_(30));
	}

	private static boolean running(net.minecraft.world.entity.Mob mob, Class<?> goal) {
		// Unwraps each selector entry before the instance test, so the check is against the goal
		// class itself.
		return mob.f_21345_.m_25386_().anyMatch(g -> goal.isInstance(g.m_26015_()));
	}

	@Test
	void humpbackGetsTwoChainedSegments() { // HB-SEGMENTS
		ServerLevel level = HostLauncher.newLevel();
		HumpbackWhaleEntity head = humpback(level, -60, 48, -60);
		List<HumpbackWhaleSegmentEntity> segments = near(level, HumpbackWhaleSegmentEntity.class, head);
		assertEquals(2, segments.size());
		// The second segment is the one holding follow_segment_uuid; the first is whichever list
		// entry is not it.
		HumpbackWhaleSegmentEntity second = segments.stream().filter(s -> s.getPersistentData().m_128441_("follow_segment_uuid")).findFirst().get();
		HumpbackWhaleSegmentEntity first = segments.get(segments.get(0) == second ? 1 : 0);
		// The chain: the second segment follows the first, and the first names the head as its
		// owner.
		assertEquals(first.m_20148_().toString(), second.getPersistentData().m_128461_("follow_segment_uuid"));
		assertEquals(head.m_20148_().toString(), first.getPersistentData().m_128461_("owner_uuid"));
	}

	@Test
	void humpbackSegmentsTrailAndDieWithTheHead() { // HB-SEG-FOLLOW
		ServerLevel level = HostLauncher.newLevel();
		HumpbackWhaleEntity head = humpback(level, -60, 48, -60);
		List<HumpbackWhaleSegmentEntity> segments = near(level, HumpbackWhaleSegmentEntity.class, head);
		// 20 ticks let the segments catch up; each must then be within 12 blocks of the head.
		tick(level, 20);
		for (HumpbackWhaleSegmentEntity s : segments)
			assertTrue(s.m_20270_(head) < 12);
		head.m_6074_();
		tick(level, 1);
		// One tick after the head dies no segment is alive.
		assertTrue(segments.stream().noneMatch(Entity::m_6084_));
	}

	@Test
	void hitOnAHumpbackSegmentLandsOnTheHead() { // HB-SEG-DAMAGE
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		HumpbackWhaleEntity head = humpback(level, -60, 48, -60);
		HumpbackWhaleSegmentEntity segment = near(level, HumpbackWhaleSegmentEntity.class, head).get(0);
		segment.m_6469_(player.m_269291_().m_269075_(player), 6);
		// A hit of 6 on a segment comes off the head: a head at full health H ends at H - 6 while
		// the segment stays full.
		assertEquals(head.m_21233_() - 6, head.m_21223_(), 0.01);
		assertEquals(segment.m_21233_(), segment.m_21223_());
	}

	@Test
	void humpbackBreachesAtTheSurfaceAndTheBreachEnds() { // HB-BREACH
		ServerLevel level = HostLauncher.newLevel();
		// Far out, at the surface height of 63, in open water.
		HumpbackWhaleEntity head = humpback(level, -2000, 63, -2000);
		for (int i = 0; i < 5000 && !head.isBreaching(); i++) {
			// Pinned at y 63 with no velocity each tick so it stays at the surface until a breach
			// lifts it.
			head.m_6034_(head.m_20185_(), 63, head.m_20189_());
			head.m_20334_(0, 0, 0);
			HostLauncher.tick(level);
		}
		assertTrue(head.isBreaching());
		// Above 63.5 means the breach raised it out of the water.
		assertTrue(head.m_20186_() > 63.5);
		// The breach must end within 100 ticks.
		tick(level, 100);
		assertFalse(head.isBreaching());
	}

	@Test
	void humpbackHuntsKrill() { // HB-SWIM / HB-KRILL
		ServerLevel level = HostLauncher.newLevel();
		HumpbackWhaleEntity head = humpback(level, -60, 48, -60);
		// Krill placed 4 blocks from the head along x.
		KrillEntity krill = BiodiverseModEntities.KRILL.get().m_262496_(level, new BlockPos(-64, 48, -60), MobSpawnType.SPAWN_EGG);
		krill.m_21557_(true);
		// Up to 100 ticks for the head to choose a target.
		for (int i = 0; i < 100 && head.m_5448_() == null; i++)
			HostLauncher.tick(level);
		assertSame(krill, head.m_5448_());
	}

	@Test
	void humpbackHurtInOpenWaterPanics() { // HB-PANIC
		ServerLevel level = HostLauncher.newLevel();
		HumpbackWhaleEntity head = humpback(level, -60, 48, -60);
		// Two ticks pass before the player's hit.
		tick(level, 2);
		HostLauncher.player(level).m_5706_(head);
		for (int i = 0; i < 200 && !running(head, PanicGoal.class); i++)
			HostLauncher.tick(level);
		assertTrue(running(head, PanicGoal.class));
	}

	@Test
	void humpbacksFedWheatBreedAHumpbackCalf() { // HB-BREED
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		// Two adults 10 blocks apart.
		HumpbackWhaleEntity a = humpback(level, -60, 48, -60), b = humpback(level, -70, 48, -60);
		for (HumpbackWhaleEntity w : List.of(a, b)) {
			// A new wheat stack for each whale, so the second feeding does not depend on what the
			// first left in the hand.
			player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42405_));
			player.m_36157_(w, InteractionHand.MAIN_HAND);
		}
		// near() counts the parent itself, so 3 means both parents and one calf; up to 700 ticks
		// are allowed.
		for (int i = 0; i < 700 && near(level, HumpbackWhaleEntity.class, a).size() < 3; i++)
			HostLauncher.tick(level);
		assertEquals(3, near(level, HumpbackWhaleEntity.class, a).size());
	}

	@Test
	void bowheadSwimsAwayThroughOpenWater() { // BH-SWIM
		ServerLevel level = HostLauncher.newLevel();
		BowheadWhaleEntity head = bowhead(level, -200, 48, -200);
		// Squared distance 9 is 3 blocks from the spawn point's centre.
		for (int i = 0; i < 600 && head.m_20182_().m_82557_(new Vec3(-199.5, 48, -199.5)) < 9; i++)
			HostLauncher.tick(level);
		assertTrue(head.m_20182_().m_82557_(new Vec3(-199.5, 48, -199.5)) >= 9);
	}

	@Test
	void whalesSpawnOnlyInTwoDeepWater() { // HB-SPAWN, BH-SPAWN
		ServerLevel level = HostLauncher.newLevel();
		RandomSource r = RandomSource.m_216327_();
		for (var type : List.of(BiodiverseModEntities.HUMPBACK_WHALE.get(), BiodiverseModEntities.BOWHEAD_WHALE.get())) {
			// Allowed at y 50 but refused at y 63.
			assertTrue(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, new BlockPos(-20, 50, -20), r));
			assertFalse(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, new BlockPos(-20, 63, -20), r));
		}
		BowheadWhaleEntity a = bowhead(level, -60, 48, -60), b = bowhead(level, -70, 48, -60);
		a.m_27595_(null);
		b.m_27595_(null);
		a.m_27563_(level, b);
		// The breeding call between a and b leaves 2 bowheads in range, so no calf is added.
		assertEquals(2, near(level, BowheadWhaleEntity.class, a).size());
	}

	@Test
	void bowheadGetsTwoSegmentsThatTrailAndPassHitsOn() { // BH-SEGMENTS, BH-SEG-FOLLOW / BH-SEG-DAMAGE
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		BowheadWhaleEntity head = bowhead(level, -60, 48, -60);
		List<BowheadWhaleSegmentEntity> segments = near(level, BowheadWhaleSegmentEntity.class, head);
		assertEquals(2, segments.size());
		tick(level, 20);
		// Within 12 blocks after 20 ticks, then hit for 6 as with the humpback.
		assertTrue(segments.get(0).m_20270_(head) < 12);
		segments.get(0).m_6469_(player.m_269291_().m_269075_(player), 6);
		assertEquals(head.m_21233_() - 6, head.m_21223_(), 0.01);
		head.m_6074_();
		tick(level, 1);
		assertTrue(segments.stream().noneMatch(Entity::m_6084_));
	}

	@Test
	void bowheadBreaksIceAroundIt() { // BH-ICEBREAK
		ServerLevel level = HostLauncher.newLevel();
		BowheadWhaleEntity head = bowhead(level, -60, 60, -60);
		head.m_21557_(true);
		// Three blocks within 2 of the whale at y 60 and one 3 blocks straight above it; the test
		// expects the three near ones broken and the high one kept.
		level.m_7731_(new BlockPos(-59, 61, -60), Blocks.f_50126_.m_49966_(), 3);
		level.m_7731_(new BlockPos(-60, 60, -58), Blocks.f_50449_.m_49966_(), 3);
		level.m_7731_(new BlockPos(-60, 63, -60), Blocks.f_50126_.m_49966_(), 3);
		level.m_7731_(new BlockPos(-61, 61, -60), Blocks.f_50354_.m_49966_(), 3);
		tick(level, 1);
		assertFalse(level.m_8055_(new BlockPos(-59, 61, -60)).m_60713_(Blocks.f_50126_));
		assertFalse(level.m_8055_(new BlockPos(-60, 60, -58)).m_60713_(Blocks.f_50449_));
		assertFalse(level.m_8055_(new BlockPos(-61, 61, -60)).m_60713_(Blocks.f_50354_));
		assertTrue(level.m_8055_(new BlockPos(-60, 63, -60)).m_60713_(Blocks.f_50126_));
		// A level event of type 2001 must be recorded at the first broken block.
		assertTrue(level.levelEvents.stream().anyMatch(e -> e.type() == 2001 && e.pos().equals(new BlockPos(-59, 61, -60))));
	}

	@Test
	void bowheadAirDrainsUnderwater() { // BH-AIR
		ServerLevel level = HostLauncher.newLevel();
		BowheadWhaleEntity head = bowhead(level, -60, 45, -60);
		tick(level, 50);
		// Air drains while submerged: the bowhead must hold exactly 950 after 50 ticks at y 45.
		assertEquals(950, head.m_20146_());
	}

	@Test
	void bowheadOutOfAirUnderwaterDrowns() { // BH-AIR
		ServerLevel level = HostLauncher.newLevel();
		BowheadWhaleEntity head = bowhead(level, -200, 42, -200);
		// With air at 0, 25 ticks must cost exactly 2 health.
		head.m_20301_(0);
		tick(level, 25);
		assertEquals(head.m_21233_() - 2, head.m_21223_(), 0.01);
	}

	@Test
	void bowheadShortOfAirWithNoAirInReachKeepsSwimming() { // BH-AIR, BH-SWIM
		ServerLevel level = HostLauncher.newLevel();
		BowheadWhaleEntity head = bowhead(level, -200, 42, -200);
		// 250 air is short, yet with no air in reach at y 42 it must still swim 3 blocks off.
		head.m_20301_(250);
		for (int i = 0; i < 600 && head.m_20182_().m_82557_(new Vec3(-199.5, 42, -199.5)) < 9; i++)
			HostLauncher.tick(level);
		assertTrue(head.m_20182_().m_82557_(new Vec3(-199.5, 42, -199.5)) >= 9);
	}

	@Test
	void bowheadShortOfAirBelowTheSurfaceSwimsUpAndBreathes() { // BH-AIR
		ServerLevel level = HostLauncher.newLevel();
		BowheadWhaleEntity head = bowhead(level, -200, 57, -200);
		// From 100 air at y 57, it has up to 3000 ticks to refill to the full 1000.
		head.m_20301_(100);
		for (int i = 0; i < 3000 && head.m_20146_() < 1000; i++)
			HostLauncher.tick(level);
		assertEquals(1000, head.m_20146_());
	}

	@Test
	void bowheadShortOfAirSeeksAirAndBreathesAtTheSurface() {
		ServerLevel level = HostLauncher.newLevel();
		BowheadWhaleEntity head = bowhead(level, -60, 62, -60);
		head.m_20301_(100);
		// Five ticks are enough for BreakIceForAirGoal to start.
		tick(level, 5);
		assertTrue(running(head, BowheadWhaleEntity.BreakIceForAirGoal.class));
		for (int i = 0; i < 300; i++) {
			// Held at y 62 each tick so it breathes at the surface; afterwards air is full and the
			// goal has stopped.
			head.m_6034_(head.m_20185_(), 62, head.m_20189_());
			HostLauncher.tick(level);
		}
		assertEquals(1000, head.m_20146_());
		assertFalse(running(head, BowheadWhaleEntity.BreakIceForAirGoal.class));
	}
}

/*
 * Tests for the blue whale head and its body and tail segments, plus its swimming, panic,
 * blessing, surface limit, breeding and spawn rules. A head made below y 70 gets one body and one
 * tail, linked by UUID strings in their persistent data. Both segments hold owner_uuid for the
 * head, the tail holds follow_segment_uuid for the body, and the head keeps bodySegmentUUID and
 * tailSegmentUUID. The near helper is how tests find those segments from the head. Each test
 * builds a fresh level and ticks it through HostLauncher.
 */
package net.mcreator.biodiverse.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModMobEffects;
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
import net.minecraftforge.fml.HostLauncher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlueWhaleTest {
	@BeforeAll
	static void boot() {
		HostLauncher.loadMod();
	}

	private static void tick(ServerLevel level, int n) {
		for (int i = 0; i < n; i++)
			HostLauncher.tick(level);
	}

	private static BlueWhaleEntity whale(ServerLevel level, int x, int y, int z) {
		return BiodiverseModEntities.BLUE_WHALE.get().m_262496_(level, new BlockPos(x, y, z), MobSpawnType.SPAWN_EGG);
	}

	/**
	 * Grows e's box by 40 on every side and lists the entities of the given class inside it.
	 */
	private static <T extends Entity> List<T> near(ServerLevel level, Class<T> type, Entity e) {
		return level.m_45976_(type, e.m_20191_().m_82400_(40));
	}

	@Test
	void whaleBelowY70GetsBodyAndTail() { // BW-SEGMENTS
		ServerLevel level = HostLauncher.newLevel();
		BlueWhaleEntity head = whale(level, -60, 48, -60);
		// The segments are found right after the head is created, with no tick in between.
		BlueWhaleBodyEntity body = near(level, BlueWhaleBodyEntity.class, head).get(0);
		BlueWhaleTailEntity tail = near(level, BlueWhaleTailEntity.class, head).get(0);
		assertEquals(head.m_20148_().toString(), body.getPersistentData().m_128461_("owner_uuid"));
		assertEquals(head.m_20148_().toString(), tail.getPersistentData().m_128461_("owner_uuid"));
		assertEquals(body.m_20148_().toString(), tail.getPersistentData().m_128461_("follow_segment_uuid"));
		// The head's UUID fields and the segments' string links must agree in both directions.
		assertEquals(body.m_20148_(), head.bodySegmentUUID);
		assertEquals(tail.m_20148_(), head.tailSegmentUUID);
	}

	@Test
	void noSegmentsAboveY70OrOnASecondJoin() {
		ServerLevel level = HostLauncher.newLevel();
		// y 72 is above the y 70 limit, so no body may appear.
		BlueWhaleEntity high = whale(level, -60, 72, -60);
		assertTrue(near(level, BlueWhaleBodyEntity.class, high).isEmpty());
		BlueWhaleEntity head = whale(level, -200, 48, -200);
		// Removing and re-adding the same head makes it join a second time. Exactly 1 tail nearby
		// shows that the second join adds no segments.
		level.removeEntity(head);
		level.m_7967_(head);
		assertEquals(1, near(level, BlueWhaleTailEntity.class, head).size());
	}

	@Test
	void bodyAndTailTrailTheWhaleAndDieWithIt() { // BW-SEG-FOLLOW, BLUE_WHALE_TAIL
		ServerLevel level = HostLauncher.newLevel();
		BlueWhaleEntity head = whale(level, -60, 48, -60);
		BlueWhaleBodyEntity body = near(level, BlueWhaleBodyEntity.class, head).get(0);
		BlueWhaleTailEntity tail = near(level, BlueWhaleTailEntity.class, head).get(0);
		tick(level, 20);
		// After 20 ticks each link keeps about 8 blocks of spacing, within 1.5, and the tail's
		// m_146908_ matches the body's to within 0.01.
		assertEquals(8.0, body.m_20270_(head), 1.5);
		assertEquals(8.0, tail.m_20270_(body), 1.5);
		assertEquals(body.m_146908_(), tail.m_146908_(), 0.01);
		// One tick after m_6074_ on the head, neither segment may still be alive.
		head.m_6074_();
		tick(level, 1);
		assertFalse(body.m_6084_());
		assertFalse(tail.m_6084_());
	}

	@Test
	void tailWithoutBodyTrailsTheHeadAndWithBadOwnerDies() {
		ServerLevel level = HostLauncher.newLevel();
		BlueWhaleEntity head = whale(level, -60, 48, -60);
		BlueWhaleBodyEntity body = near(level, BlueWhaleBodyEntity.class, head).get(0);
		BlueWhaleTailEntity tail = near(level, BlueWhaleTailEntity.class, head).get(0);
		// With the body discarded, the tail must trail the head at the same spacing of about 8
		// blocks.
		body.m_146870_();
		tick(level, 20);
		assertEquals(8.0, tail.m_20270_(head), 1.5);
		// An owner_uuid that cannot be parsed as a UUID makes the tail die by the next tick.
		tail.getPersistentData().m_128359_("owner_uuid", "not-a-uuid");
		tick(level, 1);
		assertFalse(tail.m_6084_());
	}

	@Test
	void hitsOnBodyAndTailLandOnTheHead() { // BW-SEG-DAMAGE
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		BlueWhaleEntity head = whale(level, -60, 48, -60);
		BlueWhaleBodyEntity body = near(level, BlueWhaleBodyEntity.class, head).get(0);
		BlueWhaleTailEntity tail = near(level, BlueWhaleTailEntity.class, head).get(0);
		// Two hits of 5, one on each segment, must take 10 from the head and nothing from the
		// segments. The 20 ticks between the hits let the second hit land in full.
		body.m_6469_(player.m_269291_().m_269075_(player), 5);
		tick(level, 20);
		tail.m_6469_(player.m_269291_().m_269075_(player), 5);
		assertEquals(head.m_21233_() - 10, head.m_21223_(), 0.01);
		assertEquals(body.m_21233_(), body.m_21223_());
		assertEquals(tail.m_21233_(), tail.m_21223_());
	}

	@Test
	void segmentWithoutOwnerTakesItsOwnDamage() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		// A tail made on its own has no owner_uuid set, so the 5 damage stays on the tail.
		BlueWhaleTailEntity tail = BiodiverseModEntities.BLUE_WHALE_TAIL.get().m_262496_(level, new BlockPos(-60, 48, -60), MobSpawnType.MOB_SUMMONED);
		tail.m_6469_(player.m_269291_().m_269075_(player), 5);
		assertEquals(tail.m_21233_() - 5, tail.m_21223_(), 0.01);
	}

	@Test
	void whaleSwimsAwayThroughOpenWater() { // BW-SWIM
		ServerLevel level = HostLauncher.newLevel();
		BlueWhaleEntity head = whale(level, -200, 50, -200);
		tick(level, 200);
		// After 200 ticks the whale must be more than 3 blocks, horizontally, from its spawn
		// centre (-199.5, -199.5).
		assertTrue(Math.hypot(head.m_20185_() + 199.5, head.m_20189_() + 199.5) > 3);
	}

	@Test
	void whaleHurtInOpenWaterPanics() { // BW-PANIC
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		BlueWhaleEntity head = whale(level, -60, 48, -60);
		// Two ticks pass before the hit. The loop then waits up to 200 ticks for a PanicGoal to
		// appear among the goals from m_25386_.
		tick(level, 2);
		player.m_5706_(head);
		for (int i = 0; i < 200 && head.f_21345_.m_25386_().noneMatch(g -> g.m_26015_() instanceof PanicGoal); i++)
			HostLauncher.tick(level);
		assertTrue(head.f_21345_.m_25386_().anyMatch(g -> g.m_26015_() instanceof PanicGoal));
	}

	@Test
	void playersNearTheWhaleGetAncientBlessing() { // BW-BLESS
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		// The whale at block (-14, 50, -14) is centred 3 blocks from the player on both x and z,
		// about 4.2 blocks apart.
		player.m_6034_(-10.5, 50, -10.5);
		whale(level, -14, 50, -14);
		tick(level, 1);
		assertTrue(player.m_21023_(BiodiverseModMobEffects.ANCIENT_BLESSING.get()));
	}

	@Test
	void playersFarFromTheWhaleGetNoBlessing() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		whale(level, -60, 50, -60);
		tick(level, 1);
		assertFalse(player.m_21023_(BiodiverseModMobEffects.ANCIENT_BLESSING.get()));
	}

	@Test
	void whaleAtTheSurfaceIsKeptUnder() { // BW-STAYUNDER
		ServerLevel level = HostLauncher.newLevel();
		BlueWhaleEntity head = whale(level, -60, 59, -60);
		tick(level, 40);
		// The whale's top is its y plus m_20206_. Starting from y 59, the top must stay below 64.5
		// after 40 ticks.
		assertTrue(head.m_20186_() + head.m_20206_() < 64.5, "top of the whale at " + (head.m_20186_() + head.m_20206_()));
	}

	@Test
	void whaleFedCodBreedsABlueWhaleCalf() { // BW-BREED
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		// side by side: from further apart these wide, slow-turning whales circle each other
		BlueWhaleEntity a = whale(level, -60, 48, -60), b = whale(level, -62, 48, -60);
		for (BlueWhaleEntity w : List.of(a, b)) {
			// A new stack is set before each whale, so both are fed alike.
			player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42526_));
			player.m_36157_(w, InteractionHand.MAIN_HAND);
		}
		// Ends once any whale near a reports m_6162_, or after 700 ticks. The assert then needs
		// exactly one calf.
		for (int i = 0; i < 700 && near(level, BlueWhaleEntity.class, a).stream().noneMatch(BlueWhaleEntity::m_6162_); i++)
			HostLauncher.tick(level);
		assertEquals(1, near(level, BlueWhaleEntity.class, a).stream().filter(BlueWhaleEntity::m_6162_).count());
	}

	@Test
	void whaleSpawnsOnlyInTwoDeepWater() { // BW-SPAWN
		ServerLevel level = HostLauncher.newLevel();
		RandomSource r = RandomSource.m_216327_();
		// Deep water at y 50 passes, y 63 in the same column fails, and (20, 64, 20) on the land
		// side fails.
		assertTrue(SpawnPlacements.m_217074_(BiodiverseModEntities.BLUE_WHALE.get(), level, MobSpawnType.NATURAL, new BlockPos(-20, 50, -20), r));
		assertFalse(SpawnPlacements.m_217074_(BiodiverseModEntities.BLUE_WHALE.get(), level, MobSpawnType.NATURAL, new BlockPos(-20, 63, -20), r));
		assertFalse(SpawnPlacements.m_217074_(BiodiverseModEntities.BLUE_WHALE.get(), level, MobSpawnType.NATURAL, new BlockPos(20, 64, 20), r));
	}
}

/*
 * On every entity join, a blue whale head on the server at or below Y 70 spawns one body segment
 * and, if that worked, one tail segment behind it, at most once per head. Each segment is aligned
 * to the head's yaw and tagged in persistent data with the head's UUID as a string; the tail is
 * also tagged with the body's UUID. The head records both segment UUIDs in its fields.
 */
package net.mcreator.biodiverse.procedures;

import javax.annotation.Nullable;

import net.mcreator.biodiverse.entity.BlueWhaleEntity;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BlueWhaleBodySpawnProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		execute(event, event.getLevel(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof BlueWhaleEntity blueWhaleHead) {
			if (world instanceof ServerLevel level) {
				// No segments are spawned above Y 70
				if (y > 70) return;
				// The persistent flag stops a head that joins again from spawning a second body
				// and tail. It is set before spawning, so a failed spawn is never retried.
				if (blueWhaleHead.getPersistentData().m_128471_("segments_spawned")) return;
				blueWhaleHead.getPersistentData().m_128379_("segments_spawned", true);
				float yaw = blueWhaleHead.m_146908_();
				// Math.sin and Math.cos take radians, so a yaw of 90 becomes about 1.571.
				double angle = Math.toRadians(yaw);
				// The segment spawns at the head's position and is moved to its offset afterwards.
				Entity bodySegment = BiodiverseModEntities.BLUE_WHALE_BODY.get().m_262496_(level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (bodySegment != null) {
					// Align body yaw with head
					bodySegment.m_146922_(yaw);
					bodySegment.getPersistentData().m_128359_("owner_uuid", blueWhaleHead.m_20148_().toString());
					// The body sits 5.5 blocks behind along the yaw line: yaw 0 places it at
					// (x, z - 5.5), yaw 90 at (x + 5.5, about z). The tail uses 11, twice that.
					double dxBody = Math.sin(angle) * -5.5;
					double dzBody = -Math.cos(angle) * -5.5;
					bodySegment.m_6034_(x - dxBody, y, z - dzBody);
					// The head keeps the body's UUID in its own field in addition to the tag on
					// the segment.
					blueWhaleHead.bodySegmentUUID = bodySegment.m_20148_();
				}
				// The tail is only spawned when a body exists, because it stores the body's UUID
				// as the segment it follows.
				if (bodySegment != null) {
					Entity tailSegment = BiodiverseModEntities.BLUE_WHALE_TAIL.get().m_262496_(level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (tailSegment != null) {
						// Align tail yaw with head
						tailSegment.m_146922_(yaw);
						tailSegment.getPersistentData().m_128359_("owner_uuid", blueWhaleHead.m_20148_().toString());
						// follow_segment_uuid names the body, not the head, so the tail is chained
						// to the body while owner_uuid still names the head.
						tailSegment.getPersistentData().m_128359_("follow_segment_uuid", bodySegment.m_20148_().toString());
						double dxTail = Math.sin(angle) * -11.0;
						double dzTail = -Math.cos(angle) * -11.0;
						// At yaw 180, dxTail is about 0 and dzTail is -11, so the tail lands at
						// about (x, z + 11).
						tailSegment.m_6034_(x - dxTail, y, z - dzTail);
						// The head only learns the tail's UUID when the tail spawn succeeds;
						// otherwise the field is left unset.
						blueWhaleHead.tailSegmentUUID = tailSegment.m_20148_();
					}
				}
			}
		}
	}
}

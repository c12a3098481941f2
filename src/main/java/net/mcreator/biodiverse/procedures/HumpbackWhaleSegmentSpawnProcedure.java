/*
 * On every entity joining a level, a HumpbackWhaleEntity on a ServerLevel gets two
 * HUMPBACK_WHALE_SEGMENT entities spawned behind it, but only when y is 70 or lower and its
 * persistent "segments_spawned" flag is not yet set. Both segments store the whale's UUID string
 * as "owner_uuid", and the second also stores the first segment's UUID as "follow_segment_uuid",
 * which forms a chain of head, segment1 and segment2. Each segment's offset is taken from the
 * whale's m_146908_ value, read as degrees. The public execute passes a null event, so other code
 * can run the same logic without an event.
 */
package net.mcreator.biodiverse.procedures;

import javax.annotation.Nullable;

import net.mcreator.biodiverse.entity.HumpbackWhaleEntity;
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
public class HumpbackWhaleSegmentSpawnProcedure {

	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		// The event's level and entity supply world and entity, and the entity's m_20185_,
		// m_20186_ and m_20189_ values become x, y and z.
		execute(event, event.getLevel(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof HumpbackWhaleEntity) {
			if (world instanceof ServerLevel _level) {
				// Only spawn segments once when whale spawns and if not above Y 70
				if (y > 70.0)
					return;
				if (entity.getPersistentData().m_128471_("segments_spawned"))
					return;
				// The flag is set before any spawn is tried, so a whale that joins again is
				// skipped, and a failed spawn is not retried either.
				entity.getPersistentData().m_128379_("segments_spawned", true);
				// Spawn first segment at 2.5 blocks behind head
				Entity segment1 = BiodiverseModEntities.HUMPBACK_WHALE_SEGMENT.get().m_262496_(_level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (segment1 != null) {
					segment1.m_146922_(entity.m_146908_());
					segment1.getPersistentData().m_128359_("owner_uuid", entity.m_20148_().toString());
					// Position segment 2.5 blocks behind head
					double yawRad = Math.toRadians(entity.m_146908_());
					// Example: yaw 0 gives offsetX 0 and offsetZ 2.5, so the segment goes to (x, z
					// - 2.5). Yaw 90 gives offsetX -2.5 and offsetZ about 0, so it goes to (x +
					// 2.5, z).
					double offsetX = Math.sin(yawRad) * -2.5;
					double offsetZ = -Math.cos(yawRad) * -2.5;
					segment1.m_6034_(x - offsetX, y, z - offsetZ);
				}
				// The second segment needs segment1's UUID for its follow link, so it is spawned
				// only when the first one exists.
				if (segment1 != null) {
					Entity segment2 = BiodiverseModEntities.HUMPBACK_WHALE_SEGMENT.get().m_262496_(_level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (segment2 != null) {
						segment2.m_146922_(entity.m_146908_());
						segment2.getPersistentData().m_128359_("owner_uuid", entity.m_20148_().toString());
						segment2.getPersistentData().m_128359_("follow_segment_uuid", segment1.m_20148_().toString());
						// Position second segment 5 blocks behind head
						double yawRad = Math.toRadians(entity.m_146908_());
						// Same formula with a distance of 5: at yaw 0 the segment goes to (x, z -
						// 5), twice as far as segment1.
						double offsetX = Math.sin(yawRad) * -5.0;
						double offsetZ = -Math.cos(yawRad) * -5.0;
						segment2.m_6034_(x - offsetX, y, z - offsetZ);
					}
				}
			}
		}
	}
}

/*
 * Listens for entities joining a level and, for a bowhead whale at or below height 70 in a server
 * level, spawns two segment entities offset from it along its heading. The public execute overload
 * lets other code run the same logic without an event, and both entry points funnel into the
 * private method. A flag in the whale's persistent data is set before any spawning, so a whale
 * that joins again later is skipped. Each segment stores the whale's UUID as a string under
 * owner_uuid, and the second also stores the first segment's UUID under follow_segment_uuid,
 * forming a chain.
 */
package net.mcreator.biodiverse.procedures;

import javax.annotation.Nullable;

import net.mcreator.biodiverse.entity.BowheadWhaleEntity;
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
public class BowheadWhaleSegmentSpawnProcedure {

    @SubscribeEvent
    public static void onEntitySpawned(EntityJoinLevelEvent event) {
        // Passes the joining entity's own position values as x, y and z, so the height test below
        // uses where that entity joined.
        execute(event, event.getLevel(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
    }

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        execute(null, world, x, y, z, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) return;

        // make sure this is the main whale entity
        if (!(entity instanceof BowheadWhaleEntity bowheadWhale)) return;

        // only spawn segments on server side
        if (!(world instanceof ServerLevel serverLevel)) return;

        // only at or below y = 70
        if (y > 70) return;

        // if segments are spawned don't spawn them again
        if (bowheadWhale.getPersistentData().m_128471_("segments_spawned")) return;

        // mark the whale as having spawned segments
        bowheadWhale.getPersistentData().m_128379_("segments_spawned", true);

        // Offset between the whale and the first segment; the second sits at twice this, 5.0.
        double segmentSpacing = 2.5;
        // The whale's rotation value is treated as degrees and converted to radians for Math.sin
        // and Math.cos.
        double whaleYaw = Math.toRadians(bowheadWhale.m_146908_());

        // first segment follows behind
        Entity firstSegment = BiodiverseModEntities.BOWHEAD_WHALE_SEGMENT.get().m_262496_(serverLevel, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
        // The spawn call may give null; in that case no position or owner data is written and no
        // second segment is made.
        if (firstSegment != null) {
            firstSegment.m_146922_(bowheadWhale.m_146908_());
            firstSegment.getPersistentData().m_128359_("owner_uuid", bowheadWhale.m_20148_().toString());

            // calculate position behind the whale
            double dx = Math.sin(whaleYaw) * -segmentSpacing;
            double dz = -Math.cos(whaleYaw) * -segmentSpacing;

            // Subtracting the offsets: at rotation 0, dx is 0 and dz is 2.5, so the segment lands
            // at z - 2.5; at 90 degrees, dx is -2.5 and dz is about 0, so it lands at x + 2.5.
            firstSegment.m_6034_(x - dx, y, z - dz);
        }

        // second segment follows the first
        if (firstSegment != null) {
            // Made only when the first segment exists, because this segment records the first
            // one's UUID as the one it follows.
            Entity secondSegment = BiodiverseModEntities.BOWHEAD_WHALE_SEGMENT.get().m_262496_(serverLevel, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
            if (secondSegment != null) {
                secondSegment.m_146922_(bowheadWhale.m_146908_());
                secondSegment.getPersistentData().m_128359_("owner_uuid", bowheadWhale.m_20148_().toString());
                secondSegment.getPersistentData().m_128359_("follow_segment_uuid", firstSegment.m_20148_().toString());

                // calculate position behind the whale at twice the spacing
                double followDistance = segmentSpacing * 2.0;
                double dx = Math.sin(whaleYaw) * -followDistance;
                double dz = -Math.cos(whaleYaw) * -followDistance;

                // At rotation 0 this gives dz = 5.0 and a position of z - 5.0, twice as far out as
                // the first segment.
                secondSegment.m_6034_(x - dx, y, z - dz);
            }
        }
    }
}

/*
 * Steers a water-bound mob along a slowly curving cruise path while it is in water and has no
 * target. The constructor seeds the heading from the mob's current yaw. Each tick either picks a
 * new waypoint 40 to 100 blocks ahead or counts down the cooldown. The waypoint's depth is kept
 * between a point above the sea floor beneath it and a point below sea level. The mob's navigation
 * then moves it toward that waypoint.
 */
package net.mcreator.biodiverse.entity.ai;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class WhaleCruiseGoal extends Goal {
    private final Mob mob;
    private final double speed;
    private Vec3 targetPos;
    /**
     * Ticks left before a new waypoint is forced; it starts at 0, so the first tick always picks
     * one.
     */
    private int cooldown;
    /**
     * Running heading in degrees, kept in −180..180 and nudged a little at each pick, so the path
     * curves gently instead of jumping.
     */
    private float headingYaw;

    public WhaleCruiseGoal(Mob mob) {
        this(mob, 1.0);
    }

    public WhaleCruiseGoal(Mob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.setFlags(EnumSet.of(Flag.MOVE));
        this.cooldown = 0;
        this.headingYaw = mob.getYRot();
    }

    @Override
    public boolean canUse() {
        // Only starts with no target, but canContinueToUse checks water alone, so a target gained
        // mid-cruise does not stop this goal.
        return mob.isInWater() && mob.getTarget() == null;
    }

    @Override
    public boolean canContinueToUse() {
        return mob.isInWater();
    }

    @Override
    public void start() {
        // no-op
    }

    @Override
    public void tick() {
        Level level = mob.level();
        RandomSource rand = mob.getRandom();
        Vec3 currentPos = mob.position();
        // A new waypoint is picked when there is none, when the mob is within 10 blocks of it (100
        // is 10 squared), or when the cooldown has run out.
        boolean needsNewTarget = targetPos == null || currentPos.distanceToSqr(targetPos) < 100.0 || cooldown <= 0;
        if (needsNewTarget) {
            float yawChange = 10f; // Yaw change range per pick
            // Shifts the heading by a random amount between −5 and +5 degrees.
            headingYaw += rand.nextFloat() * yawChange - yawChange / 2.0f;
            headingYaw = Mth.wrapDegrees(headingYaw);
            double distance = 40.0 + rand.nextDouble() * 60.0; // 40 to 100 blocks ahead
            // The game's yaw faces (-sin, cos), so yaw 0 points along +Z.
            double x = currentPos.x - distance * Mth.sin(headingYaw * 0.017453292f); // π/180
            double z = currentPos.z + distance * Mth.cos(headingYaw * 0.017453292f);
            int seaLevel = level.getSeaLevel();
            double surfaceY = seaLevel - 4;
            // The floor is probed in the waypoint's column, starting at the mob's current height,
            // then raised by 4 so the target stays clear of the bed.
            double floorY = findOceanFloor(level, new BlockPos((int) x, (int) currentPos.y, (int) z)) + 4;
            // Starts from the current depth, shifted by up to 4 blocks up or down, before clamping
            // between the floor and 4 below sea level.
            double yCandidate = currentPos.y + (rand.nextDouble() * 8.0 - 4.0);
            double y = Mth.clamp(yCandidate, floorY, surfaceY);
            targetPos = new Vec3(x, y, z);
            cooldown = 70 + rand.nextInt(50); // 70 to 119 ticks
        } else {
            cooldown--;
        }
        if (targetPos != null) {
            Vec3 delta = targetPos.subtract(currentPos);
            // Skips the navigation call once the mob is within 1 block, since 1 squared is 1.
            if (delta.lengthSqr() > 1.0) {
                boolean accepted = mob.getNavigation().moveTo(targetPos.x, targetPos.y, targetPos.z, speed);
                if (!accepted) {
                    // A refused path clears the waypoint and zeroes the cooldown, so the next tick
                    // picks a fresh one.
                    cooldown = 0; // Force re-picking if pathfinding fails
                    targetPos = null;
                }
            }
        }
    }

    /**
     * Walks down from pos while the block is water, stopping one above the minimum build height.
     * It returns the first non-water Y, or the start Y if that block is not water.
     */
    private int findOceanFloor(Level level, BlockPos pos) {
        BlockPos.MutableBlockPos scan = new BlockPos.MutableBlockPos(pos.getX(), pos.getY(), pos.getZ());
        int minY = level.getMinBuildHeight() + 1;
        while (scan.getY() > minY && level.getBlockState(scan).is(Blocks.WATER)) {
            scan.move(Direction.DOWN);
        }
        return scan.getY();
    }
}

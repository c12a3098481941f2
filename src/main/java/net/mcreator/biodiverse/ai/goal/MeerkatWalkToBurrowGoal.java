package net.mcreator.biodiverse.ai.goal;

import java.util.EnumSet;

import net.mcreator.biodiverse.entity.MeerkatEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * AI that makes meerkats walk to their burrow entrance when alerted, and now and then without an alert
 */
public class MeerkatWalkToBurrowGoal extends Goal {
    private final MeerkatEntity meerkat;
    private BlockPos targetBurrow;

    public MeerkatWalkToBurrowGoal(MeerkatEntity meerkat) {
        this.meerkat = meerkat;
        // Only the MOVE flag is set, so goals using other flags can still run alongside this one.
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Check if there's a recent alert
        long currentTime = meerkat.m_9236_().m_46467_();
        // lastMeerkatAlertTime is static, so one alert sends every meerkat that has a home
        // position home for the next 40 ticks.
        long timeSinceAlert = currentTime - MeerkatEntity.lastMeerkatAlertTime;

        // Head home within 2 seconds (40 ticks) of an alert, if we have a home pos
        if (timeSinceAlert <= 40 && meerkat.getHomePos() != null) {
            targetBurrow = meerkat.getHomePos();
            return true;
        }

        // Occasionally head home without an alert
        if (meerkat.m_217043_().m_188501_() < 0.005F && meerkat.getHomePos() != null) {
            targetBurrow = meerkat.getHomePos();
            return true;
        }

        return false;
    }

    @Override
    public boolean m_8045_() {
        if (targetBurrow == null) {
            return false;
        }

        // Stop when we've reached the burrow
        double dx = meerkat.m_20185_() - (targetBurrow.m_123341_() + 0.5D);
        double dy = meerkat.m_20186_() - (targetBurrow.m_123342_() + 1D);
        double dz = meerkat.m_20189_() - (targetBurrow.m_123343_() + 0.5D);
        double distSqr = dx * dx + dy * dy + dz * dz;

        if (distSqr > 0.25D) {
            // Still walking to the burrow while the path lasts; a path that ended short of it
            // (burrow out of reach) ends the goal.
            return meerkat.m_21573_().m_26572_();
        }
        return false;
    }

    @Override
    public void m_8056_() {
        if (targetBurrow != null) {
            // The path takes its height from the motion-blocking heightmap at the burrow's x
            // and z, not from the stored y.
            double groundY = meerkat.m_9236_().m_6924_(Heightmap.Types.MOTION_BLOCKING,
                    targetBurrow.m_123341_(), targetBurrow.m_123343_());
            meerkat.m_21573_().m_26519_(
                    targetBurrow.m_123341_() + 0.5D,
                    groundY,
                    targetBurrow.m_123343_() + 0.5D,
                    1.0D
            );
        }
    }

    @Override
    public void m_8041_() {
        // With targetBurrow cleared, the continue check returns false until the goal is armed
        // again.
        meerkat.m_21573_().m_26573_();
        targetBurrow = null;
    }
}

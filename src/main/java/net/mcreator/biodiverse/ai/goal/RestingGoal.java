package net.mcreator.biodiverse.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * AI Goal that makes animals occasionally stop and rest on the ground.
 * Animals will rest for a random duration (at least 200 ticks) and remain still.
 * Only activates when animal is idle (not moving, no target).
 */
public class RestingGoal extends Goal {

    private final PathfinderMob entity;
    private final RestingAnimatable animatable;
    private final int maxRestDurationTicks;

    private int restingDurationTicks;
    private int elapsedTicks;
    private int lastHurtTimestamp;

    /**
     * Interface for animals that track a resting state
     */
    public interface RestingAnimatable {
        /** Whether the animal is currently in resting state */
        void setResting(boolean resting);
        boolean isResting();
    }

    /**
     * Create a resting goal for an animal.
     * @param entity The animal entity
     * @param animatable The animatable interface for tracking resting state
     * @param maxRestDurationTicks Maximum rest duration in ticks (raised to at least 200)
     */
    public RestingGoal(PathfinderMob entity, RestingAnimatable animatable, int maxRestDurationTicks) {
        this.entity = entity;
        this.animatable = animatable;
        // The floor of 200 keeps the random bound in m_8056_ at least 1. A maximum of 600 gives
        // rests of 200 to 600 ticks, inclusive.
        this.maxRestDurationTicks = Math.max(200, maxRestDurationTicks);
        // Both MOVE and LOOK are claimed, so goals needing either flag do not run while the animal
        // rests.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Check if entity is idle - not moving, no target
        return entity.m_217043_().m_188503_(1200) == 0 // 1 in 1200 per tick, about once a minute on average
            && entity.m_20184_().m_82556_() < 0.01 // Not moving
            && entity.m_5448_() == null; // No target
    }

    @Override
    public void m_8056_() {
        // Random rest duration between 200 and the maximum ticks
        restingDurationTicks = 200 + entity.m_217043_().m_188503_(maxRestDurationTicks - 200 + 1);
        elapsedTicks = 0;
        // This snapshot is what the continue check compares against to detect a new hurt.
        lastHurtTimestamp = entity.m_21213_();
        animatable.setResting(true);
        // Navigation is stopped here and again on every tick, so a path set elsewhere cannot move
        // the animal while it rests.
        entity.m_21573_().m_26573_();
    }

    @Override
    public void m_8041_() {
        // This runs for both endings, a finished rest and an interrupted one.
        animatable.setResting(false);
    }

    @Override
    public void m_8037_() {
        elapsedTicks++;
        entity.m_21573_().m_26573_();
    }

    @Override
    public boolean m_8045_() {
        // Stop if fully rested or hurt (the last-hurt-by-mob timestamp changes when hurt)
        boolean wasHurt = entity.m_21213_() != lastHurtTimestamp;
        return elapsedTicks < restingDurationTicks && !wasHurt;
    }

}

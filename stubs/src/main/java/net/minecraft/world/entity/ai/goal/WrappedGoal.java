// Stand-in of net.minecraft.world.entity.ai.goal.WrappedGoal (Minecraft 1.20.1): a goal with its priority and run state.
package net.minecraft.world.entity.ai.goal;

/**
 * Unlike vanilla's WrappedGoal, this stub does not extend Goal or forward canUse, tick or flags to
 * the goal.
 */
public class WrappedGoal {
	private final Goal goal;
	private final int priority;
	private boolean isRunning;

	public WrappedGoal(int priority, Goal goal) {
		this.priority = priority;
		this.goal = goal;
	}

	public boolean m_26002_(WrappedGoal other) {
		return goal.m_6767_() && other.priority < priority;
	}

	public void m_8056_() {
		if (!isRunning) {
			isRunning = true;
			goal.m_8056_();
		}
	}

	public void m_8041_() {
		if (isRunning) {
			isRunning = false;
			goal.m_8041_();
		}
	}

	public boolean m_7620_() {
		return isRunning;
	}

	public int m_26012_() {
		return priority;
	}

	public Goal m_26015_() {
		return goal;
	}
}

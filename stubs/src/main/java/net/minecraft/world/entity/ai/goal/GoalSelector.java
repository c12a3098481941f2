// Stand-in of net.minecraft.world.entity.ai.goal.GoalSelector (Minecraft 1.20.1): goals by priority and flags.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public class GoalSelector {
	private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
	private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

	public void m_25352_(int priority, Goal goal) {
		availableGoals.add(new WrappedGoal(priority, goal));
	}

	public Stream<WrappedGoal> m_25386_() {
		return availableGoals.stream().filter(WrappedGoal::m_7620_);
	}

	/** Stops goals that may not go on, starts usable goals in priority order (taking over their flags), ticks running ones. */
	public void m_25373_() {
		List<WrappedGoal> goals = new ArrayList<>(availableGoals);
		// Minecraft walks goals in insertion order rather than sorting them by priority; priority
		// there matters only when one goal displaces another.
		goals.sort(Comparator.comparingInt(WrappedGoal::m_26012_));
		for (WrappedGoal w : goals)
			if (w.m_7620_() && !w.m_26015_().m_8045_())
				w.m_8041_();
		lockedFlags.values().removeIf(w -> !w.m_7620_());
		for (WrappedGoal w : goals) {
			if (w.m_7620_() || !canReplaceAll(w) || !w.m_26015_().m_8036_())
				continue;
			for (Goal.Flag flag : w.m_26015_().m_7684_()) {
				WrappedGoal old = lockedFlags.get(flag);
				if (old != null)
					old.m_8041_();
				lockedFlags.put(flag, w);
			}
			w.m_8056_();
		}
		for (WrappedGoal w : goals)
			if (w.m_7620_())
				w.m_26015_().m_8037_();
	}

	private boolean canReplaceAll(WrappedGoal goal) {
		for (Goal.Flag flag : goal.m_26015_().m_7684_()) {
			WrappedGoal locked = lockedFlags.get(flag);
			if (locked != null && !locked.m_26002_(goal))
				return false;
		}
		return true;
	}
}

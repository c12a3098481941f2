// Stand-in of net.minecraft.world.entity.ai.goal.FollowParentGoal (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal {
	private final Animal animal;
	@Nullable
	private Animal parent;
	private final double speedModifier;
	private int timeToRecalcPath;

	public FollowParentGoal(Animal animal, double speedModifier) {
		this.animal = animal;
		this.speedModifier = speedModifier;
	}

	@Override
	public boolean m_8036_() {
		if (animal.m_146764_() >= 0)
			return false;
		Animal best = null;
		double bestDist = Double.MAX_VALUE;
		for (Animal other : animal.m_9236_().m_6443_(animal.getClass(), animal.m_20191_().m_82377_(8.0, 4.0, 8.0), a -> a.m_146764_() >= 0)) {
			double d = animal.m_20280_(other);
			if (d <= bestDist) {
				bestDist = d;
				best = other;
			}
		}
		if (best == null || bestDist < 9.0)
			return false;
		parent = best;
		return true;
	}

	@Override
	public boolean m_8045_() {
		if (animal.m_146764_() >= 0 || parent == null || !parent.m_6084_())
			return false;
		double d = animal.m_20280_(parent);
		return d >= 9.0 && d <= 256.0;
	}

	@Override
	public void m_8056_() {
		timeToRecalcPath = 0;
	}

	@Override
	public void m_8041_() {
		parent = null;
	}

	@Override
	public void m_8037_() {
		if (--timeToRecalcPath <= 0) {
			timeToRecalcPath = m_183277_(10);
			animal.m_21573_().m_5624_(parent, speedModifier);
		}
	}
}

// Stand-in of net.minecraft.world.entity.ai.goal.target.TargetGoal (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public abstract class TargetGoal extends Goal {
	protected final Mob f_26135_;
	protected final boolean f_26136_;
	private final boolean mustReach;
	private int unseenTicks;
	@Nullable
	protected LivingEntity f_26137_;
	protected int f_26138_ = 60;

	public TargetGoal(Mob mob, boolean mustSee) {
		this(mob, mustSee, false);
	}

	public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) {
		this.f_26135_ = mob;
		this.f_26136_ = mustSee;
		this.mustReach = mustReach;
	}

	@Override
	public boolean m_8045_() {
		LivingEntity target = f_26135_.m_5448_();
		if (target == null)
			target = f_26137_;
		// No team check here, unlike the game.
		if (target == null || !f_26135_.m_6779_(target))
			return false;
		double range = m_7623_();
		if (f_26135_.m_20280_(target) > range * range)
			return false;
		if (f_26136_) {
			if (f_26135_.m_142582_(target))
				unseenTicks = 0;
			else if (++unseenTicks > m_183277_(f_26138_))
				return false;
		}
		f_26135_.m_6710_(target);
		return true;
	}

	protected double m_7623_() {
		return f_26135_.m_21204_().m_22171_(Attributes.f_22277_) ? f_26135_.m_21133_(Attributes.f_22277_) : 16.0;
	}

	@Override
	public void m_8056_() {
		unseenTicks = 0;
	}

	@Override
	public void m_8041_() {
		f_26135_.m_6710_(null);
		f_26137_ = null;
	}

	/**
	 * The game also rejects targets outside the home restriction and, with mustReach, unreachable
	 * ones; this stub checks neither.
	 */
	protected boolean m_26150_(@Nullable LivingEntity target, TargetingConditions conditions) {
		return target != null && conditions.m_26885_(f_26135_, target);
	}
}

// Stand-in of net.minecraft.world.entity.ai.goal.AvoidEntityGoal (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
	protected final PathfinderMob f_25015_;
	@Nullable
	protected T f_25016_;
	protected final float f_25017_;
	protected final Class<T> f_25018_;
	protected final Predicate<LivingEntity> f_25019_;
	private final double walkSpeedModifier;
	private final double sprintSpeedModifier;
	@Nullable
	private Vec3 fleeTo;

	public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
		this(mob, avoidClass, e -> true, maxDist, walkSpeedModifier, sprintSpeedModifier);
	}

	public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, Predicate<LivingEntity> avoidPredicate, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
		this.f_25015_ = mob;
		this.f_25018_ = avoidClass;
		this.f_25019_ = avoidPredicate;
		this.f_25017_ = maxDist;
		this.walkSpeedModifier = walkSpeedModifier;
		this.sprintSpeedModifier = sprintSpeedModifier;
		this.m_7021_(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		f_25016_ = null;
		double best = (double) f_25017_ * f_25017_;
		// Minecraft picks the nearest entity through combat targeting rules, which also require
		// line of sight; this stub checks no sight.
		for (T e : f_25015_.m_9236_().m_6443_(f_25018_, f_25015_.m_20191_().m_82377_(f_25017_, 3.0, f_25017_), e -> e != f_25015_ && e.m_6084_() && f_25019_.test(e)
				&& !(e instanceof Player p && (p.m_5833_() || p.m_7500_())))) {
			double d = f_25015_.m_20280_(e);
			if (d <= best) {
				best = d;
				f_25016_ = e;
			}
		}
		if (f_25016_ == null)
			return false;
		Vec3 pos = DefaultRandomPos.m_148407_(f_25015_, 16, 7, f_25016_.m_20182_());
		if (pos == null || f_25016_.m_20238_(pos) < f_25016_.m_20280_(f_25015_))
			return false;
		// Minecraft also builds a path to this point and gives up when none exists; here the goal
		// starts regardless.
		fleeTo = pos;
		return true;
	}

	@Override
	public boolean m_8045_() {
		return !f_25015_.m_21573_().m_26571_();
	}

	@Override
	public void m_8056_() {
		f_25015_.m_21573_().m_26519_(fleeTo.f_82479_, fleeTo.f_82480_, fleeTo.f_82481_, walkSpeedModifier);
	}

	@Override
	public void m_8041_() {
		f_25016_ = null;
	}

	@Override
	public void m_8037_() {
		if (f_25016_ != null)
			f_25015_.m_21573_().m_26517_(f_25015_.m_20280_(f_25016_) < 49.0 ? sprintSpeedModifier : walkSpeedModifier);
	}
}

// Stand-in of net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class HurtByTargetGoal extends TargetGoal {
	private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_148355_().m_26893_();
	private boolean alertSameType;
	private int timestamp;
	private final Class<?>[] toIgnoreDamage;
	@Nullable
	private Class<?>[] toIgnoreAlert;

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob, true);
		this.toIgnoreDamage = toIgnoreDamage;
		this.m_7021_(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {
		int ts = f_26135_.m_21213_();
		LivingEntity attacker = f_26135_.m_21188_();
		// The game also refuses a player attacker while the universalAnger game rule is on; this
		// stub has no game-rule check.
		if (ts == timestamp || attacker == null)
			return false;
		for (Class<?> c : toIgnoreDamage)
			if (c.isAssignableFrom(attacker.getClass()))
				return false;
		return m_26150_(attacker, HURT_BY_TARGETING);
	}

	public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
		this.alertSameType = true;
		this.toIgnoreAlert = toIgnoreAlert;
		return this;
	}

	@Override
	public void m_8056_() {
		f_26135_.m_6710_(f_26135_.m_21188_());
		f_26137_ = f_26135_.m_5448_();
		timestamp = f_26135_.m_21213_();
		f_26138_ = 300;
		if (alertSameType)
			m_26047_();
		super.m_8056_();
	}

	protected void m_26047_() {
		double range = m_7623_();
		for (Mob other : f_26135_.m_9236_().m_6443_(f_26135_.getClass(), f_26135_.m_20191_().m_82377_(range, 10.0, range), m -> true)) {
			if (other == f_26135_ || other.m_5448_() != null)
				continue;
			if (f_26135_ instanceof TamableAnimal t && (!(other instanceof TamableAnimal o) || t.m_269323_() != o.m_269323_()))
				continue;
			if (other.m_7307_(f_26135_.m_21188_()))
				continue;
			boolean ignored = false;
			if (toIgnoreAlert != null)
				for (Class<?> c : toIgnoreAlert)
					ignored |= other.getClass() == c;
			if (!ignored)
				other.m_6710_(f_26135_.m_21188_());
		}
	}
}

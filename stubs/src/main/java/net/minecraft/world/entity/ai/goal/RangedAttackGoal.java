// Stand-in of net.minecraft.world.entity.ai.goal.RangedAttackGoal (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
	private final Mob mob;
	private final RangedAttackMob rangedAttackMob;
	@Nullable
	private LivingEntity target;
	private int attackTime = -1;
	private final double speedModifier;
	private int seeTime;
	private final int attackIntervalMin;
	private final int attackIntervalMax;
	private final float attackRadius;
	private final float attackRadiusSqr;

	public RangedAttackGoal(RangedAttackMob rangedAttackMob, double speedModifier, int attackInterval, float attackRadius) {
		this(rangedAttackMob, speedModifier, attackInterval, attackInterval, attackRadius);
	}

	public RangedAttackGoal(RangedAttackMob rangedAttackMob, double speedModifier, int attackIntervalMin, int attackIntervalMax, float attackRadius) {
		if (!(rangedAttackMob instanceof LivingEntity))
			throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
		this.rangedAttackMob = rangedAttackMob;
		this.mob = (Mob) rangedAttackMob;
		this.speedModifier = speedModifier;
		this.attackIntervalMin = attackIntervalMin;
		this.attackIntervalMax = attackIntervalMax;
		this.attackRadius = attackRadius;
		this.attackRadiusSqr = attackRadius * attackRadius;
		this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity t = mob.m_5448_();
		if (t != null && t.m_6084_()) {
			target = t;
			return true;
		}
		return false;
	}

	@Override
	public boolean m_8045_() {
		return m_8036_() || target != null && target.m_6084_() && !mob.m_21573_().m_26571_();
	}

	@Override
	public void m_8041_() {
		target = null;
		seeTime = 0;
		attackTime = -1;
	}

	@Override
	public void m_8037_() {
		double dist = mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
		// The game reads line of sight through the mob's sensing, cached per tick; here the mob is
		// asked directly on each call.
		boolean canSee = mob.m_142582_(target);
		seeTime = canSee ? seeTime + 1 : 0;
		if (dist <= attackRadiusSqr && seeTime >= 5)
			mob.m_21573_().m_26573_();
		else
			mob.m_21573_().m_5624_(target, speedModifier);
		mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
		if (--attackTime == 0) {
			if (!canSee)
				return;
			float f = (float) Math.sqrt(dist) / attackRadius;
			rangedAttackMob.m_6504_(target, Math.max(0.1F, Math.min(f, 1.0F)));
			attackTime = (int) Math.floor(f * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
		} else if (attackTime < 0) {
			attackTime = (int) Math.floor(attackIntervalMin + (attackIntervalMax - attackIntervalMin) * (Math.sqrt(dist) / attackRadius));
		}
	}
}

// Stand-in of net.minecraft.world.entity.ai.goal.MeleeAttackGoal (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;

public class MeleeAttackGoal extends Goal {
	protected final PathfinderMob f_25540_;
	private final double speedModifier;
	private final boolean followingTargetEvenIfNotSeen;
	private int ticksUntilNextPathRecalculation;
	private int ticksUntilNextAttack;

	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.f_25540_ = mob;
		this.speedModifier = speedModifier;
		this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
		this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	/**
	 * Minecraft tries only once per 20 game ticks and also needs a path to the target or the
	 * target within reach.
	 */
	@Override
	public boolean m_8036_() {
		LivingEntity target = f_25540_.m_5448_();
		return target != null && target.m_6084_();
	}

	@Override
	public boolean m_8045_() {
		LivingEntity target = f_25540_.m_5448_();
		if (target == null || !target.m_6084_())
			return false;
		if (!followingTargetEvenIfNotSeen)
			return !f_25540_.m_21573_().m_26571_();
		// Minecraft also requires the target inside the mob's home restriction.
		return !(target instanceof Player player) || !player.m_5833_() && !player.m_7500_();
	}

	@Override
	public void m_8056_() {
		f_25540_.m_21573_().m_5624_(f_25540_.m_5448_(), speedModifier);
		f_25540_.m_21561_(true);
		ticksUntilNextPathRecalculation = 0;
		ticksUntilNextAttack = 0;
	}

	@Override
	public void m_8041_() {
		LivingEntity target = f_25540_.m_5448_();
		if (target instanceof Player player && (player.m_5833_() || player.m_7500_()))
			f_25540_.m_6710_(null);
		f_25540_.m_21561_(false);
		f_25540_.m_21573_().m_26573_();
	}

	@Override
	public void m_8037_() {
		LivingEntity target = f_25540_.m_5448_();
		if (target == null)
			return;
		f_25540_.m_21563_().m_24960_(target, 30.0F, 30.0F);
		double dist = f_25540_.m_20280_(target);
		ticksUntilNextPathRecalculation = Math.max(ticksUntilNextPathRecalculation - 1, 0);
		// Minecraft also repaths only after the target moves a block, or on a 5% chance.
		if ((followingTargetEvenIfNotSeen || f_25540_.m_142582_(target)) && ticksUntilNextPathRecalculation <= 0) {
			ticksUntilNextPathRecalculation = 4 + f_25540_.m_217043_().m_188503_(7);
			if (dist > 1024.0)
				ticksUntilNextPathRecalculation += 10;
			else if (dist > 256.0)
				ticksUntilNextPathRecalculation += 5;
			if (!f_25540_.m_21573_().m_5624_(target, speedModifier))
				ticksUntilNextPathRecalculation += 15;
		}
		ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
		m_6739_(target, dist);
	}

	protected void m_6739_(LivingEntity target, double distSqr) {
		if (distSqr <= m_6639_(target) && ticksUntilNextAttack <= 0) {
			m_25563_();
			f_25540_.m_6674_(InteractionHand.MAIN_HAND);
			f_25540_.m_7327_(target);
		}
	}

	protected void m_25563_() {
		ticksUntilNextAttack = m_183277_(20);
	}

	protected double m_6639_(LivingEntity target) {
		return f_25540_.m_20205_() * 2.0F * f_25540_.m_20205_() * 2.0F + target.m_20205_();
	}
}

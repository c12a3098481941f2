// Stand-in of net.minecraft.world.entity.ai.targeting.TargetingConditions (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
	private final boolean isCombat;
	private double range = -1.0;
	private boolean checkLineOfSight = true;
	@Nullable
	private Predicate<LivingEntity> selector;

	private TargetingConditions(boolean isCombat) {
		this.isCombat = isCombat;
	}

	public static TargetingConditions m_148352_() {
		return new TargetingConditions(true);
	}

	public static TargetingConditions m_148353_() {
		return new TargetingConditions(false);
	}

	public TargetingConditions m_26883_(double range) {
		this.range = range;
		return this;
	}

	public TargetingConditions m_148355_() {
		this.checkLineOfSight = false;
		return this;
	}

	/**
	 * A no-op here, since this stub never scales range by the target's visibility as the game
	 * does.
	 */
	public TargetingConditions m_26893_() {
		return this;
	}

	public TargetingConditions m_26888_(@Nullable Predicate<LivingEntity> selector) {
		this.selector = selector;
		return this;
	}

	public boolean m_26885_(@Nullable LivingEntity source, LivingEntity target) {
		if (source == target || !target.m_6084_())
			return false;
		if (selector != null && !selector.test(target))
			return false;
		// The game also rejects combat targets on Peaceful difficulty.
		if (source == null)
			return !isCombat || target.m_142066_();
		if (isCombat && (!source.m_6779_(target) || source.m_7307_(target)))
			return false;
		if (range > 0) {
			double d = Math.max(range, 2.0);
			if (source.m_20280_(target) > d * d)
				return false;
		}
		return !checkLineOfSight || !(source instanceof net.minecraft.world.entity.Mob) || source.m_142582_(target);
	}
}

/*
 * A neutral effect that calls SerenityEffectAppliedProcedure when its modifiers are added and
 * SerenityEffectStoppedProcedure when they are removed. Its per-tick check returns true, but no
 * tick method is overridden.
 */
package net.mcreator.biodiverse.potion;

import net.mcreator.biodiverse.procedures.SerenityEffectAppliedProcedure;
import net.mcreator.biodiverse.procedures.SerenityEffectStoppedProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class SerenityMobEffect extends MobEffect {
	public SerenityMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1922213);
	}

	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		SerenityEffectAppliedProcedure.execute(entity);
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		// The base removal runs first, then the stopped procedure.
		super.m_6386_(entity, attributeMap, amplifier);
		SerenityEffectStoppedProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}

/*
 * A neutral effect that runs CheetahsAgilityPropertiesProcedure on the bearer on every tick while
 * active. It runs CheetahsAgilityEffectExpiresProcedure once when the effect's modifiers are
 * removed.
 */
package net.mcreator.biodiverse.potion;

import net.mcreator.biodiverse.procedures.CheetahsAgilityEffectExpiresProcedure;
import net.mcreator.biodiverse.procedures.CheetahsAgilityPropertiesProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class CheetahsAgilityMobEffect extends MobEffect {
	public CheetahsAgilityMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		CheetahsAgilityPropertiesProcedure.execute(entity);
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		// The base removal runs before the expiry procedure, so the procedure sees the entity
		// after the base attribute cleanup.
		super.m_6386_(entity, attributeMap, amplifier);
		CheetahsAgilityEffectExpiresProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Returning true for any duration makes the properties procedure run on every tick.
		return true;
	}
}

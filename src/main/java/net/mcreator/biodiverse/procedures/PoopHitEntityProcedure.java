/*
 * Gives a LivingEntity two mob effects, MobEffects.f_19604_ and f_19614_, each for 60 ticks (3
 * seconds at 20 ticks per second) at amplifier 1.
 */
package net.mcreator.biodiverse.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class PoopHitEntityProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The m_5776_ check on the entity's level wraps each effect, so effects are added only
		// where that check is false.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 60, 1));
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 60, 1));
	}
}

/*
 * On eating, with a 30 percent chance from Math.random() below 0.3, gives a LivingEntity
 * MobEffects.f_19612_ for 600 ticks at amplifier 1, with both flags false.
 */
package net.mcreator.biodiverse.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class RawFoodEatenProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (Math.random() < 0.3) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 600, 1, (false), (false)));
		}
	}
}

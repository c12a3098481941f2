/*
 * On eating, always gives a LivingEntity MobEffects.f_19611_ for 600 ticks at amplifier 1, not
 * ambient and visible. It then has a further chance of adding f_19612_.
 */
package net.mcreator.biodiverse.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class RawAnglerfishEatenProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 600, 1, (false), (true)));
		// Math.random() is below 0.7 on 70 percent of calls. The second effect lasts 1200 ticks,
		// twice the first.
		if (Math.random() < 0.7) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 1200, 1, (false), (true)));
		}
	}
}

/*
 * On the server side only, gives a living eater one status effect for 1200 ticks (60 seconds at 20
 * ticks per second) at amplifier 1, with the ambient flag off and the visible flag on.
 */
package net.mcreator.biodiverse.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class AnglerfishEatenProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity livingEntity && !livingEntity.m_9236_().m_5776_())
			livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 1200, 1, false, true));
	}
}

/*
 * Gives a LivingEntity MobEffects.f_19597_ for 400 ticks at amplifier 10. It then queues ten tasks
 * that each call m_26573_ on a Mob's m_21573_.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.BiodiverseMod;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;

public class StunnedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 400, 10));
		// The loop queues ten separate tasks, each with the same delay of 20. They are therefore
		// not spread over time but all queued for the same moment.
		for (int index0 = 0; index0 < 10; index0++) {
			BiodiverseMod.queueServerWork(20, () -> {
				if (entity instanceof Mob _entity)
					_entity.m_21573_().m_26573_();
			});
		}
	}
}

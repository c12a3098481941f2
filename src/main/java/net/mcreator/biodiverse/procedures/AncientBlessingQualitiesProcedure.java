/*
 * On the server side only, gives a living entity three status effects, each for 20 ticks at
 * amplifier 1 with the ambient and visible flags off. Because the blessing effect calls it on
 * every tick, the short durations keep getting topped up while the blessing lasts.
 */
package net.mcreator.biodiverse.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class AncientBlessingQualitiesProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The client-side check skips the logical client, and the same test is repeated before
		// each of the three effects; a non-living entity gets none of them.
		if (entity instanceof LivingEntity livingEntity && !livingEntity.m_9236_().m_5776_())
			livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 20, 1, false, false));
		if (entity instanceof LivingEntity livingEntity && !livingEntity.m_9236_().m_5776_())
			livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 1, false, false));
		if (entity instanceof LivingEntity livingEntity && !livingEntity.m_9236_().m_5776_())
			livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 20, 1, false, false));
	}
}

/*
 * A beneficial effect that, on every tick it is active, hands the affected entity to
 * AncientBlessingQualitiesProcedure.
 */
package net.mcreator.biodiverse.potion;

import net.mcreator.biodiverse.procedures.AncientBlessingQualitiesProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class AncientBlessingMobEffect extends MobEffect {
	public AncientBlessingMobEffect() {
		// The second argument is the effect's colour, given as a packed int.
		super(MobEffectCategory.BENEFICIAL, -10040065);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		AncientBlessingQualitiesProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Returning true for any duration and amplifier makes the tick method run on every tick.
		return true;
	}
}

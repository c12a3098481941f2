/*
 * A neutral effect with colour -1 that adds no behaviour of its own: its every-tick check returns
 * true, but the tick method stays the base one.
 */
package net.mcreator.biodiverse.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BelugaBondMobEffect extends MobEffect {
	public BelugaBondMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}

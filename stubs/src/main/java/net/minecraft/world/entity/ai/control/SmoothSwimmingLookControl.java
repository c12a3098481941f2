// Stand-in of net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class SmoothSwimmingLookControl extends LookControl {
	private final int maxYRotFromCenter;

	public SmoothSwimmingLookControl(Mob mob, int maxYRotFromCenter) {
		super(mob);
		this.maxYRotFromCenter = maxYRotFromCenter;
	}

	/**
	 * Minecraft skips the base tick here and tilts the head by fixed offsets.
	 */
	@Override
	public void m_8128_() {
		super.m_8128_();
		float diff = net.minecraft.util.Mth.m_14177_(f_24937_.f_20885_ - f_24937_.f_20883_);
		if (Math.abs(diff) > maxYRotFromCenter)
			f_24937_.f_20883_ = rotlerp(f_24937_.f_20883_, f_24937_.f_20885_, 4.0F);
	}
}

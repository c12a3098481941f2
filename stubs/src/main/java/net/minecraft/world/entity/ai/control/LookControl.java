// Stand-in of net.minecraft.world.entity.ai.control.LookControl (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
	protected final Mob f_24937_;
	protected float f_24938_;
	protected float f_24939_;
	protected int f_186068_;
	protected double f_24941_;
	protected double f_24942_;
	protected double f_24943_;

	public LookControl(Mob mob) {
		this.f_24937_ = mob;
	}

	/** Host helper: steps an angle toward another by at most maxStep degrees. */
	public static float rotlerp(float from, float to, float maxStep) {
		float d = Mth.m_14177_(to - from);
		if (d > maxStep)
			d = maxStep;
		if (d < -maxStep)
			d = -maxStep;
		return from + d;
	}

	public void m_24960_(Entity entity, float yMaxRot, float xMaxRot) {
		m_24950_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), yMaxRot, xMaxRot);
	}

	public void m_24946_(double x, double y, double z) {
		// This stub fixes the yaw step at 10 degrees, unlike Minecraft, which takes it from the
		// mob's head-rotation speed.
		m_24950_(x, y, z, 10.0F, f_24937_.m_8085_());
	}

	public void m_24950_(double x, double y, double z, float yMaxRot, float xMaxRot) {
		f_24941_ = x;
		f_24942_ = y;
		f_24943_ = z;
		f_24938_ = yMaxRot;
		f_24939_ = xMaxRot;
		f_186068_ = 2;
	}

	public void m_8128_() {
		if (f_186068_ > 0) {
			--f_186068_;
			double dx = f_24941_ - f_24937_.m_20185_(), dy = f_24942_ - f_24937_.m_20188_(), dz = f_24943_ - f_24937_.m_20189_();
			double h = Math.sqrt(dx * dx + dz * dz);
			if (Math.abs(dx) > 1.0E-5 || Math.abs(dz) > 1.0E-5)
				f_24937_.f_20885_ = rotlerp(f_24937_.f_20885_, (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F, f_24938_);
			f_24937_.m_146926_(rotlerp(f_24937_.m_146909_(), (float) (-(Math.atan2(dy, h) * 180.0 / Math.PI)), f_24939_));
		} else {
			f_24937_.f_20885_ = rotlerp(f_24937_.f_20885_, f_24937_.f_20883_, 10.0F);
		}
		// This stub clamps the head to the body every tick, unlike Minecraft, which does so only
		// while navigation is running.
		float maxHead = f_24937_.m_8132_();
		float diff = Mth.m_14177_(f_24937_.f_20885_ - f_24937_.f_20883_);
		if (diff > maxHead)
			f_24937_.f_20885_ = f_24937_.f_20883_ + maxHead;
		if (diff < -maxHead)
			f_24937_.f_20885_ = f_24937_.f_20883_ - maxHead;
	}
}

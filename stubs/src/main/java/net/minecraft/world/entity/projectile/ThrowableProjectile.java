// Stand-in of net.minecraft.world.entity.projectile.ThrowableProjectile (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
		super(type, level);
	}

	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
		this(type, level);
		m_6034_(x, y, z);
	}

	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
		this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
		m_5602_(shooter);
	}

	protected float m_7139_() {
		return 0.03F;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
		// Only the server handles a hit here, while Minecraft calls onHit on both sides.
		if (hit.m_6662_() != HitResult.Type.MISS && !m_9236_().f_46443_)
			m_6532_(hit);
		if (m_213877_())
			return;
		Vec3 v = m_20184_();
		m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
		v = v.m_82490_(m_20069_() ? 0.8 : 0.99);
		if (!m_20068_())
			v = v.m_82520_(0, -m_7139_(), 0);
		m_20256_(v);
	}
}

// Stand-in of net.minecraft.world.entity.projectile.AbstractArrow (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	public enum Pickup {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}

	public AbstractArrow.Pickup f_36705_ = Pickup.DISALLOWED;
	protected boolean f_36703_;
	protected int f_36706_;
	private int life;
	private double baseDamage = 2.0;
	private boolean crit;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
		this(type, level);
		m_6034_(x, y, z);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
		m_5602_(shooter);
		if (shooter instanceof Player)
			f_36705_ = Pickup.ALLOWED;
	}

	@Override
	protected void m_8097_() {
	}

	protected abstract ItemStack m_7941_();

	protected void m_7761_(LivingEntity target) {
	}

	public void m_36762_(boolean crit) {
		this.crit = crit;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_36706_ > 0)
			--f_36706_;
		if (f_36703_) {
			if (++life >= 1200)
				m_146870_();
			return;
		}
		HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
		if (hit.m_6662_() != HitResult.Type.MISS && !m_9236_().f_46443_)
			m_6532_(hit);
		if (m_213877_() || f_36703_)
			return;
		Vec3 v = m_20184_();
		m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
		v = v.m_82490_(m_20069_() ? 0.6 : 0.99);
		if (!m_20068_())
			v = v.m_82520_(0, -0.05, 0);
		m_20256_(v);
	}

	@Override
	protected void m_5790_(EntityHitResult hit) {
		Entity target = hit.m_82443_();
		int damage = (int) Math.ceil(Math.max(0, Math.min(Math.sqrt(m_20184_().m_82556_()) * baseDamage, Integer.MAX_VALUE)));
		if (crit)
			damage += f_19796_.m_188503_(damage / 2 + 2);
		Entity owner = m_19749_();
		DamageSource source = m_269291_().m_269418_(this, owner == null ? this : owner);
		if (owner instanceof LivingEntity livingOwner)
			livingOwner.m_21335_(target);
		// Unlike Minecraft, this sets no fire, applies no knockback or piercing, plays no sound
		// and runs no enchantment effects.
		if (target.m_6469_(source, damage)) {
			if (target instanceof LivingEntity living) {
				living.m_21317_(living.m_21234_() + 1);
				m_7761_(living);
			}
			m_146870_();
		} else {
			// Unlike Minecraft, an arrow that almost stops after bouncing back is neither dropped
			// as its item nor removed.
			m_20256_(m_20184_().m_82490_(-0.1));
			m_146922_(m_146908_() + 180.0F);
		}
	}

	@Override
	protected void m_8060_(BlockHitResult hit) {
		Vec3 at = hit.m_82450_();
		m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
		m_20256_(Vec3.f_82478_);
		f_36703_ = true;
		f_36706_ = 7;
		m_36762_(false);
	}

	@Override
	public void m_6123_(Player player) {
		if (m_9236_().f_46443_ || !f_36703_ || f_36706_ > 0)
			return;
		boolean taken = f_36705_ == Pickup.ALLOWED && player.m_150109_().m_36054_(m_7941_())
				|| f_36705_ == Pickup.CREATIVE_ONLY && player.m_150110_().f_35937_;
		if (taken)
			m_146870_();
	}
}

// Stand-in of net.minecraft.world.entity.projectile.Projectile (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	@Nullable
	private UUID ownerUUID;
	@Nullable
	private Entity cachedOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void m_5602_(@Nullable Entity owner) {
		this.cachedOwner = owner;
		this.ownerUUID = owner == null ? null : owner.m_20148_();
	}

	@Nullable
	public Entity m_19749_() {
		// A removed owner stays cached and keeps being returned, while Minecraft looks the owner
		// up again once it is removed.
		if (cachedOwner == null && ownerUUID != null)
			for (Entity e : m_9236_().getAllEntities())
				if (ownerUUID.equals(e.m_20148_()))
					cachedOwner = e;
		return cachedOwner;
	}

	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_188583_() * 0.0075 * inaccuracy, f_19796_.m_188583_() * 0.0075 * inaccuracy, f_19796_.m_188583_() * 0.0075 * inaccuracy)
				.m_82490_(velocity);
		m_20256_(v);
		double h = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
		m_146922_((float) (Math.atan2(v.f_82479_, v.f_82481_) * 180.0 / Math.PI));
		m_146926_((float) (Math.atan2(v.f_82480_, h) * 180.0 / Math.PI));
		f_19859_ = m_146908_();
		f_19860_ = m_146909_();
	}

	public void m_37251_(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
		float r = (float) Math.PI / 180F;
		float x = (float) (-Math.sin(yRot * r) * Math.cos(xRot * r));
		float y = (float) -Math.sin((xRot + zOffset) * r);
		float z = (float) (Math.cos(yRot * r) * Math.cos(xRot * r));
		m_6686_(x, y, z, velocity, inaccuracy);
		Vec3 sv = shooter.m_20184_();
		m_20256_(m_20184_().m_82520_(sv.f_82479_, shooter.m_20096_() ? 0.0 : sv.f_82480_, sv.f_82481_));
	}

	protected boolean m_5603_(Entity target) {
		// The owner can never be hit, while Minecraft spares it only until the projectile has left
		// the owner's box.
		return target.m_6084_() && target.m_6087_() && target != this && target != m_19749_();
	}

	protected void m_6532_(HitResult hit) {
		if (hit.m_6662_() == HitResult.Type.ENTITY)
			m_5790_((EntityHitResult) hit);
		else if (hit.m_6662_() == HitResult.Type.BLOCK)
			m_8060_((BlockHitResult) hit);
	}

	protected void m_5790_(EntityHitResult hit) {
	}

	protected void m_8060_(BlockHitResult hit) {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		if (ownerUUID != null)
			tag.m_128359_("Owner", ownerUUID.toString());
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Owner"))
			ownerUUID = UUID.fromString(tag.m_128461_("Owner"));
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return null;
	}
}

// Stand-in of net.minecraft.world.entity.item.ItemEntity (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.f_41583_;
	private int age;
	private int pickupDelay;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.ITEM, level);
		this.m_6034_(x, y, z);
		this.m_146922_(this.f_19796_.m_188501_() * 360.0F);
		this.m_20334_(this.f_19796_.m_188500_() * 0.2 - 0.1, 0.2, this.f_19796_.m_188500_() * 0.2 - 0.1);
		this.item = stack;
	}

	@Override
	protected void m_8097_() {
	}

	public ItemStack m_32055_() {
		return item;
	}

	public void m_32010_(int delay) {
		this.pickupDelay = delay;
	}

	@Override
	public void m_8119_() {
		if (item.m_41619_()) {
			m_146870_();
			return;
		}
		super.m_8119_();
		if (pickupDelay > 0 && pickupDelay != 32767)
			--pickupDelay;
		Vec3 v = m_20184_();
		if (m_20069_())
			m_20334_(v.f_82479_ * 0.99, v.f_82480_ + (v.f_82480_ < 0.06 ? 5.0E-4 : 0), v.f_82481_ * 0.99);
		else if (!m_20068_())
			m_20256_(v.m_82520_(0, -0.04, 0));
		m_6478_(MoverType.SELF, m_20184_());
		float f = m_20096_() ? 0.6F * 0.98F : 0.98F;
		v = m_20184_();
		m_20334_(v.f_82479_ * f, v.f_82480_ * 0.98, v.f_82481_ * f);
		if (++age >= 6000)
			m_146870_();
	}

	@Override
	public void m_6123_(Player player) {
		if (m_9236_().f_46443_ || pickupDelay > 0 || m_213877_())
			return;
		// Unlike Minecraft, this skips the check on who may take the item, the take animation and
		// pickup statistics.
		if (player.m_150109_().m_36054_(item) && item.m_41619_())
			m_146870_();
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		// Unlike Minecraft, no Item entry is saved, so after a reload the stack is empty and the
		// next tick removes the entity.
		tag.m_128405_("Age", age);
		tag.m_128405_("PickupDelay", pickupDelay);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		age = tag.m_128451_("Age");
		pickupDelay = tag.m_128451_("PickupDelay");
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return null;
	}
}

// Stand-in of net.minecraft.world.entity.TamableAnimal (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
	private boolean tame;
	private boolean orderedToSit;
	private boolean inSittingPose;
	@Nullable
	private UUID ownerUUID;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	public boolean m_21824_() {
		return tame;
	}

	public void m_7105_(boolean tame) {
		this.tame = tame;
	}

	public void m_21828_(Player player) {
		m_7105_(true);
		m_21816_(player.m_20148_());
	}

	@Nullable
	public UUID m_21805_() {
		return ownerUUID;
	}

	public void m_21816_(@Nullable UUID uuid) {
		this.ownerUUID = uuid;
	}

	@Nullable
	public LivingEntity m_269323_() {
		UUID uuid = m_21805_();
		if (uuid == null)
			return null;
		for (Entity e : m_9236_().getAllEntities())
			if (e instanceof Player player && uuid.equals(player.m_20148_()))
				return player;
		return null;
	}

	public boolean m_21830_(LivingEntity entity) {
		return entity == m_269323_();
	}

	public boolean m_7757_(LivingEntity target, LivingEntity owner) {
		return true;
	}

	@Override
	public boolean m_7307_(Entity other) {
		LivingEntity owner = m_21824_() ? m_269323_() : null;
		if (owner != null)
			return other == owner || owner.m_7307_(other);
		return super.m_7307_(other);
	}

	public boolean m_21827_() {
		return orderedToSit;
	}

	public void m_21837_(boolean sitting) {
		this.inSittingPose = sitting;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// The owner is stored as a UUID string, while Minecraft writes it as an int-array UUID.
		if (m_21805_() != null)
			tag.m_128359_("Owner", m_21805_().toString());
		tag.m_128379_("Sitting", orderedToSit);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// Only the string form is read back; Minecraft reads the int-array UUID first.
		if (tag.m_128441_("Owner")) {
			m_21816_(UUID.fromString(tag.m_128461_("Owner")));
			m_7105_(true);
		}
		orderedToSit = tag.m_128471_("Sitting");
		m_21837_(orderedToSit);
	}
}

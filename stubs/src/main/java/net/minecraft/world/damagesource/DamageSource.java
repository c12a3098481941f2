// Stand-in of net.minecraft.world.damagesource.DamageSource (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final Holder<DamageType> type;
	@Nullable
	private final Entity causingEntity;
	@Nullable
	private final Entity directEntity;

	public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null);
	}

	public boolean m_276093_(ResourceKey<DamageType> key) {
		return type.m_203565_(key);
	}

	@Nullable
	public Entity m_7639_() {
		return causingEntity;
	}

	public DamageType m_269415_() {
		return type.m_203334_();
	}

	public String m_19385_() {
		return m_269415_().msgId();
	}

	/** Stand-in of the damage type tag bypasses_armor. */
	public boolean bypassesArmor() {
		// Only these five keys count here; the vanilla tag also holds types such as starve and
		// freeze.
		return m_276093_(DamageTypes.f_268722_) || m_276093_(DamageTypes.f_268671_) || m_276093_(DamageTypes.f_268612_) || m_276093_(DamageTypes.f_268515_)
				|| m_276093_(DamageTypes.f_286979_);
	}

	@Override
	public String toString() {
		return "DamageSource (" + m_19385_() + ")";
	}
}

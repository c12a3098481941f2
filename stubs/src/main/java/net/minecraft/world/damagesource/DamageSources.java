// Stand-in of net.minecraft.world.damagesource.DamageSources (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSources {
	private final Registry<DamageType> damageTypes;

	public DamageSources(RegistryAccess registryAccess) {
		this.damageTypes = registryAccess.m_175515_(Registries.f_268580_);
	}

	public DamageSource m_269079_(ResourceKey<DamageType> key) {
		return new DamageSource(damageTypes.m_246971_(key));
	}

	public DamageSource m_268998_(ResourceKey<DamageType> key, @Nullable Entity entity) {
		return new DamageSource(damageTypes.m_246971_(key), entity);
	}

	public DamageSource m_269104_(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
		return new DamageSource(damageTypes.m_246971_(key), direct, causing);
	}

	/**
	 * Builds a new source on every call; vanilla makes each of these no-argument sources once in
	 * its constructor and returns that same instance.
	 */
	public DamageSource m_269264_() {
		return m_269079_(DamageTypes.f_268433_);
	}

	public DamageSource m_269063_() {
		return m_269079_(DamageTypes.f_268722_);
	}

	public DamageSource m_268989_() {
		return m_269079_(DamageTypes.f_268671_);
	}

	public DamageSource m_269425_() {
		return m_269079_(DamageTypes.f_268515_);
	}

	public DamageSource m_287172_() {
		return m_269079_(DamageTypes.f_286979_);
	}

	public DamageSource m_269333_(LivingEntity mob) {
		return m_268998_(DamageTypes.f_268464_, mob);
	}

	public DamageSource m_269075_(Player player) {
		return m_268998_(DamageTypes.f_268566_, player);
	}

	public DamageSource m_269418_(AbstractArrow arrow, @Nullable Entity owner) {
		return m_269104_(DamageTypes.f_268739_, arrow, owner);
	}
}

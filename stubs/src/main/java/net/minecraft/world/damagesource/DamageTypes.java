// Stand-in of net.minecraft.world.damagesource.DamageTypes (Minecraft 1.20.1): the damage type keys used.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
	ResourceKey<DamageType> f_268433_ = key("generic");
	ResourceKey<DamageType> f_268612_ = key("in_wall");
	ResourceKey<DamageType> f_268671_ = key("fall");
	ResourceKey<DamageType> f_268722_ = key("drown");
	ResourceKey<DamageType> f_268515_ = key("magic");
	ResourceKey<DamageType> f_268464_ = key("mob_attack");
	ResourceKey<DamageType> f_268566_ = key("player_attack");
	ResourceKey<DamageType> f_268739_ = key("arrow");
	ResourceKey<DamageType> f_286979_ = key("generic_kill");

	private static ResourceKey<DamageType> key(String id) {
		return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(id));
	}
}

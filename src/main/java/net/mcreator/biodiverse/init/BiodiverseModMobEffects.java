/*
 * Registers four custom mob effects under the biodiverse namespace through a deferred register, so
 * each effect object is created by its supplier during registry events rather than when the class
 * loads.
 */
package net.mcreator.biodiverse.init;

import net.mcreator.biodiverse.potion.AncientBlessingMobEffect;
import net.mcreator.biodiverse.potion.BelugaBondMobEffect;
import net.mcreator.biodiverse.potion.CheetahsAgilityMobEffect;
import net.mcreator.biodiverse.potion.SerenityMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BiodiverseModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "biodiverse");
	/**
	 * Each supplier returns a new instance; the registry keeps the one it builds, and the
	 * RegistryObject resolves to it after registration.
	 */
	public static final RegistryObject<MobEffect> ANCIENT_BLESSING = REGISTRY.register("ancient_blessing", () -> new AncientBlessingMobEffect());
	public static final RegistryObject<MobEffect> CHEETAHS_AGILITY = REGISTRY.register("cheetahs_agility", () -> new CheetahsAgilityMobEffect());
	public static final RegistryObject<MobEffect> BELUGA_BOND = REGISTRY.register("beluga_bond", () -> new BelugaBondMobEffect());
	public static final RegistryObject<MobEffect> SERENITY = REGISTRY.register("serenity", () -> new SerenityMobEffect());
}

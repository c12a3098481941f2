/*
 * Declares three krill cloud particle types in the biodiverse registry; BiodiverseModParticles
 * later attaches a client sprite-set provider to each one.
 */
package net.mcreator.biodiverse.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BiodiverseModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "biodiverse");
	/**
	 * Each type is a plain SimpleParticleType, so spawning one carries no data beyond the type
	 * itself.
	 */
	public static final RegistryObject<SimpleParticleType> KRILL_CLOUD = REGISTRY.register("krill_cloud", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> KRILL_CLOUD_ORANGE = REGISTRY.register("krill_cloud_orange", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> KRILL_CLOUD_PINK = REGISTRY.register("krill_cloud_pink", () -> new SimpleParticleType(false));
}

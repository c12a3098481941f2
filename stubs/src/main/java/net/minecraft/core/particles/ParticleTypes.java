// Stand-in of net.minecraft.core.particles.ParticleTypes (Minecraft 1.20.1): only the constants the mod uses.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
	public static final SimpleParticleType f_123750_ = register("heart", new SimpleParticleType(false));
	public static final SimpleParticleType f_123762_ = register("smoke", new SimpleParticleType(false));
	/**
	 * Has no deserializer or codec, unlike the game's block particle type.
	 */
	public static final ParticleType<BlockParticleOption> f_123794_ = register("block", new ParticleType<BlockParticleOption>(false) {
	});

	private static <T extends ParticleType<?>> T register(String id, T type) {
		ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation(id), type);
		return type;
	}
}

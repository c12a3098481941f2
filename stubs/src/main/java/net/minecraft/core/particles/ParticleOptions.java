// Stand-in of net.minecraft.core.particles.ParticleOptions (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> m_6012_();
}

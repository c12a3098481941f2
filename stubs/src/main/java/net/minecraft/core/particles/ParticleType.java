// Stand-in of net.minecraft.core.particles.ParticleType (Minecraft 1.20.1): the registry element type of particles.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
	protected ParticleType(boolean overrideLimiter) {
	}
}

// Stand-in of net.minecraft.client.particle.ParticleRenderType (Minecraft 1.20.1): only the constants the mod uses.
package net.minecraft.client.particle;

public interface ParticleRenderType {
	ParticleRenderType f_107430_ = new ParticleRenderType() {
		@Override
		public String toString() {
			return "PARTICLE_SHEET_OPAQUE";
		}
	};
}

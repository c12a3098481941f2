/*
 * Adds a client-only particle that shows a looping eight-frame animation. The nested provider
 * wraps a single sprite set and creates one particle per spawn from the given position and speed.
 * The particle keeps the same set, and on each tick, after the base update, it uses a counter to
 * pick its frame.
 */
package net.mcreator.biodiverse.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(value = Dist.CLIENT)
public class KrillCloudPinkParticle extends TextureSheetParticle {
	/**
	 * This field is stored so the tick method can keep drawing frames from the same set.
	 */
	private final SpriteSet spriteSet;

	public static KrillCloudPinkParticleProvider provider(SpriteSet spriteSet) {
		return new KrillCloudPinkParticleProvider(spriteSet);
	}

	/**
	 * A provider wraps one sprite set, and every particle it creates shares that set.
	 */
	public static class KrillCloudPinkParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public KrillCloudPinkParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			// The speeds are handed over unchanged; the constructor halves them.
			return new KrillCloudPinkParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected KrillCloudPinkParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2F, 0.2F);
		this.f_107225_ = 40;
		this.f_107226_ = 0.0F;
		this.f_107219_ = true;
		// Only half of each spawn speed is kept; for example, a z speed of 0.6 becomes 0.3.
		this.f_107215_ = vx * 0.5;
		this.f_107216_ = vy * 0.5;
		this.f_107217_ = vz * 0.5;
		// This sets a first sprite so the particle has an image before its first tick.
		this.m_108339_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107430_;
	}

	@Override
	public void m_5989_() {
		// The base tick runs before the frame is chosen, and the choice is skipped once the
		// particle is flagged. A counter of 15 gives 15 / 2 = 7, then 7 % 8 = 7, plus 1 is frame
		// 8. At 16 the frame wraps back to 1.
		super.m_5989_();
		// Cycle through the 8 sprite frames, advancing every 2 ticks
		if (!this.f_107220_)
			this.m_108337_(this.spriteSet.m_5819_(this.f_107224_ / 2 % 8 + 1, 8));
	}
}

package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.init.BiodiverseModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class KrillParticleSpawnsProcedure {
	/**
	 * The krill's only look: each base tick one krill cloud particle, of one of the three colours
	 * picked at random, is sent around its box.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel _level) {
			int colour = Mth.m_216271_(RandomSource.m_216327_(), 1, 3);
			SimpleParticleType type = colour == 1 ? BiodiverseModParticleTypes.KRILL_CLOUD.get() : colour == 2 ? BiodiverseModParticleTypes.KRILL_CLOUD_ORANGE.get() : BiodiverseModParticleTypes.KRILL_CLOUD_PINK.get();
			_level.m_8767_(type, x, y + entity.m_20206_() / 2, z, 1, entity.m_20205_() / 2, entity.m_20206_() / 2, entity.m_20205_() / 2, 0.01);
		}
	}
}

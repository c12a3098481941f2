/*
 * Picks a texture for a PoisonDartFrogEntity with a chain of draws bounded by 1 and 10. Values 2
 * to 10 map to "dartfrog2" to "dartfrog10". A null entity or any other type gets no texture.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.entity.PoisonDartFrogEntity;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class PoisonDartFrogVariantsProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Every else-if makes a new draw, so "dartfrog3" needs the first draw to miss 2 and the
		// second to hit 3, and so on down the chain. A value of 1 in each draw leads nowhere.
		if (Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 2) {
			if (entity instanceof PoisonDartFrogEntity animatable)
				animatable.setTexture("dartfrog2");
		} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 3) {
			if (entity instanceof PoisonDartFrogEntity animatable)
				animatable.setTexture("dartfrog3");
		} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 4) {
			if (entity instanceof PoisonDartFrogEntity animatable)
				animatable.setTexture("dartfrog4");
		} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 5) {
			if (entity instanceof PoisonDartFrogEntity animatable)
				animatable.setTexture("dartfrog5");
		} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 6) {
			if (entity instanceof PoisonDartFrogEntity animatable)
				animatable.setTexture("dartfrog6");
		} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 7) {
			if (entity instanceof PoisonDartFrogEntity animatable)
				animatable.setTexture("dartfrog7");
		} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 8) {
			if (entity instanceof PoisonDartFrogEntity animatable)
				animatable.setTexture("dartfrog8");
		} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 9) {
			if (entity instanceof PoisonDartFrogEntity animatable)
				animatable.setTexture("dartfrog9");
		} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 10) {
			// There is no else, so if all nine draws miss, no texture is set and the entity keeps
			// whatever it had.
			if (entity instanceof PoisonDartFrogEntity animatable)
				animatable.setTexture("dartfrog10");
		}
	}
}

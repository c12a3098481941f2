/*
 * Picks a texture for a black bear from a chain of separate random draws, each from a fresh
 * source, where the first draw to hit its target wins and the plain texture is the fallback.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.entity.BlackBearEntity;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class BlackBearVariantsProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Because each branch draws again, the odds are uneven: blackbear2 1/6, blackbear6 5/36,
		// blackbear3 5/36, blackbear4 about 9%, blackbear5 about 8%, and plain blackbear about
		// 39%.
		if (Mth.m_216271_(RandomSource.m_216327_(), 1, 6) == 2) {
			if (entity instanceof BlackBearEntity animatable)
				animatable.setTexture("blackbear2");
		} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 6) == 6) {
			if (entity instanceof BlackBearEntity animatable)
				animatable.setTexture("blackbear6");
		} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 5) == 3) {
			if (entity instanceof BlackBearEntity animatable)
				animatable.setTexture("blackbear3");
		} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 6) == 4) {
			if (entity instanceof BlackBearEntity animatable)
				animatable.setTexture("blackbear4");
		} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 6) == 5) {
			if (entity instanceof BlackBearEntity animatable)
				animatable.setTexture("blackbear5");
		} else {
			if (entity instanceof BlackBearEntity animatable)
				animatable.setTexture("blackbear");
		}
	}
}

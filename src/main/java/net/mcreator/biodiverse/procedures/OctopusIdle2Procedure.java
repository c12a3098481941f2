/*
 * Runs only when world.m_5776_ is true. It switches a GiantOctopusEntity between the
 * "animation.octopus.idle1" and "empty" animations, chosen from m_20142_, m_5842_ and two
 * components of m_20184_, and passes the matching boolean to m_6858_. When no branch matches, for
 * example when m_20142_ and m_5842_ are both false, nothing changes.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.entity.GiantOctopusEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class OctopusIdle2Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world.m_5776_()) {
			// One component equal to 0 is enough here, for example a motion of 0.2 and 0. The next
			// branch needs at least one nonzero component.
			if (!entity.m_20142_() && entity.m_5842_() && (entity.m_20184_().m_7094_() == 0 || entity.m_20184_().m_7096_() == 0)) {
				if (entity instanceof GiantOctopusEntity) {
					((GiantOctopusEntity) entity).setAnimation("animation.octopus.idle1");
				}
				entity.m_6858_(true);
			} else if (entity.m_20142_() && entity.m_5842_() && (entity.m_20184_().m_7094_() != 0 || entity.m_20184_().m_7096_() != 0)) {
				if (entity instanceof GiantOctopusEntity) {
					((GiantOctopusEntity) entity).setAnimation("empty");
				}
				entity.m_6858_(false);
			} else if (entity.m_20142_() && !entity.m_5842_()) {
				if (entity instanceof GiantOctopusEntity) {
					((GiantOctopusEntity) entity).setAnimation("empty");
				}
				entity.m_6858_(false);
			}
		}
	}
}

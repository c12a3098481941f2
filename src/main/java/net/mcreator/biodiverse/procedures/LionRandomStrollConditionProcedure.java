/*
 * Returns false for a null entity, and for a LionEntity whose DATA_Following is "sitting". Every
 * other entity, non-lions included, gets true.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.entity.LionEntity;
import net.minecraft.world.entity.Entity;

public class LionRandomStrollConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (!((entity instanceof LionEntity _datEntI ? _datEntI.m_20088_().m_135370_(LionEntity.DATA_Following) : "").equals("sitting"))) {
			return true;
		}
		return false;
	}
}

/*
 * True only for a cheetah whose follow-state string is exactly "following"; any other entity
 * compares an empty string and gets false, as does null.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.entity.CheetahEntity;
import net.minecraft.world.entity.Entity;

public class CheetahFollowConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof CheetahEntity ? entity.m_20088_().m_135370_(CheetahEntity.DATA_Following) : "").equals("following");
	}
}

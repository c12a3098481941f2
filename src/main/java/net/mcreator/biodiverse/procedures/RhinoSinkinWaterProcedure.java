/*
 * Returns the inverse of m_20160_ for a non-null entity. A null entity gives false, like a true
 * m_20160_ does.
 */
package net.mcreator.biodiverse.procedures;

import net.minecraft.world.entity.Entity;

public class RhinoSinkinWaterProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.m_20160_()) {
			return false;
		}
		return true;
	}
}

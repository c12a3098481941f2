/*
 * Returns true only when the entity is non-null and m_20160_ reports true. A null entity gives
 * false.
 */
package net.mcreator.biodiverse.procedures;

import net.minecraft.world.entity.Entity;

public class RhinoBeingRiddenTrueProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.m_20160_()) {
			return true;
		}
		return false;
	}
}

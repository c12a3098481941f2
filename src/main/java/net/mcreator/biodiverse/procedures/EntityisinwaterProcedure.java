/*
 * True when the entity passes its water check, false otherwise and for null; for any non-null
 * entity, EntityisonlandProcedure returns the opposite.
 */
package net.mcreator.biodiverse.procedures;

import net.minecraft.world.entity.Entity;

public class EntityisinwaterProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.m_20072_()) {
			return true;
		}
		return false;
	}
}

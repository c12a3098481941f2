/*
 * True for a non-null entity that fails the same check the water procedure uses; null gives false
 * here too.
 */
package net.mcreator.biodiverse.procedures;

import net.minecraft.world.entity.Entity;

public class EntityisonlandProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (!entity.m_20072_()) {
			return true;
		}
		return false;
	}
}

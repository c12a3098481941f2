/*
 * Calls m_20260_(false) on the entity. A null entity does nothing.
 */
package net.mcreator.biodiverse.procedures;

import net.minecraft.world.entity.Entity;

public class StopSneakingProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.m_20260_(false);
	}
}

/*
 * Sets the persistent boolean "saddle" to false on the given entity, and a null entity is ignored.
 */
package net.mcreator.biodiverse.procedures;

import net.minecraft.world.entity.Entity;

public class OstrichOnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("saddle", false);
	}
}

/*
 * Stores an "age" of 100 in the entity's persistent data, overwriting any earlier value; a null
 * entity is ignored.
 */
package net.mcreator.biodiverse.procedures;

import net.minecraft.world.entity.Entity;

public class MuskOxOnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("age", 100);
	}
}

/*
 * Allows a cassowary to attack only when its aggression data value is true and the second
 * living-entity check fails; any other entity, or null, gives false.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.entity.CassowaryEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class CassowarycanattackProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof CassowaryEntity _datEntBool0 && _datEntBool0.m_20088_().m_135370_(CassowaryEntity.DATA_aggression)) == true) && !((entity instanceof LivingEntity _livEnt
				&& _livEnt.m_6162_()) == true);
	}
}

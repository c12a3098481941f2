/*
 * Returns the bear's synced isscared flag; a null entity or any entity that is not a
 * BlackBearEntity gives false.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.entity.BlackBearEntity;
import net.minecraft.world.entity.Entity;

public class BlackBearScaredProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity instanceof BlackBearEntity _datEntL0 && _datEntL0.m_20088_().m_135370_(BlackBearEntity.DATA_isscared)) == true) {
			return true;
		}
		return false;
	}
}

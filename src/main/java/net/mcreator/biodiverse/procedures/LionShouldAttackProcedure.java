package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.entity.LionEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class LionShouldAttackProcedure {
	/**
	 * True for an adult lion whose CanAttack flag is set; a cub, null or any other entity gives false.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return false;
		return entity instanceof LionEntity _datEntB && !_datEntB.m_6162_() && _datEntB.m_20088_().m_135370_(LionEntity.DATA_CanAttack);
	}
}

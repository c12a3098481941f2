/*
 * On a non-client world, sets two entity flags in one of three cases built from the entity's own
 * state checks and from whether the block one above the given position is Blocks.f_50016_. When no
 * case matches, both flags keep their previous values.
 */
package net.mcreator.biodiverse.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class ClimbingProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// The cases are tried in order, so only the first one that passes changes the flags on
			// a given call.
			if (!entity.m_20096_() && (world.m_8055_(BlockPos.m_274561_(x, y + 1, z))).m_60734_() == Blocks.f_50016_ && !(entity.m_20142_())) {
				entity.m_20260_(false);
				entity.m_6858_(true);
			} else if ((entity.m_6144_() || (entity.m_20142_())) && entity.m_20096_()) {
				entity.m_6858_(false);
				entity.m_20260_(false);
			} else if (!entity.m_20096_() && !(entity.m_6144_()) && !((world.m_8055_(BlockPos.m_274561_(x, y + 1, z))).m_60734_() == Blocks.f_50016_)) {
				entity.m_6858_(false);
				entity.m_20260_(true);
			}
		}
	}
}

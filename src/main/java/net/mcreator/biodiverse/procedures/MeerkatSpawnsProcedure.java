/*
 * Returns true only when the block directly below (x, y - 1, z) is Blocks.f_50546_, DIRT_BURROW or
 * BURROW_SPAWNER, and false otherwise.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.init.BiodiverseModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class MeerkatSpawnsProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// The block state is looked up again for each of the three comparisons, and the block from
		// m_60734_ is compared by identity.
		if (!(world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == Blocks.f_50546_ || world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == BiodiverseModBlocks.DIRT_BURROW.get()
				|| world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == BiodiverseModBlocks.BURROW_SPAWNER.get())) {
			return false;
		}
		return true;
	}
}

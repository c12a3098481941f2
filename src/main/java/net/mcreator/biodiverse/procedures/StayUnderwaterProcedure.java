package net.mcreator.biodiverse.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class StayUnderwaterProcedure {
	/**
	 * A whale in water whose back reaches out of the water (no water at the top of its box) sinks
	 * at 0.2 a tick, more than its swimming lifts it, so it stays under the surface.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity.m_20069_() && world.m_8055_(BlockPos.m_274561_(x, y + entity.m_20206_(), z)).m_60734_() != Blocks.f_49990_)
			entity.m_20334_(entity.m_20184_().f_82479_, -0.2, entity.m_20184_().f_82481_);
	}
}

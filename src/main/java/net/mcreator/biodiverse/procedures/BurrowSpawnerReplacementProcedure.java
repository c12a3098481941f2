/*
 * Schedules, through the mod's server work queue with a delay of 20, the placement of the dirt
 * burrow block's default state at the given position.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.BiodiverseMod;
import net.mcreator.biodiverse.init.BiodiverseModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class BurrowSpawnerReplacementProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BiodiverseMod.queueServerWork(20, () -> {
			// The coordinates and world are captured by the lambda, so the block goes where
			// execute was called. Flag 3 updates neighbours and notifies clients.
			world.m_7731_(BlockPos.m_274561_(x, y, z), BiodiverseModBlocks.DIRT_BURROW.get().m_49966_(), 3);
		});
	}
}

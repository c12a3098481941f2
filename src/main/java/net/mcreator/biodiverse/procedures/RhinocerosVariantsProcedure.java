/*
 * Chooses a RhinocerosEntity texture, first from the blocks around the position and otherwise by
 * chance. The block test comes first, so it takes priority over any random pick.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.entity.RhinocerosEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class RhinocerosVariantsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The block below the position (y - 1) is checked for Blocks.f_50127_, and the block at
		// the position for f_50125_. Either one picks "woolly_rhino".
		if ((world.m_8055_(BlockPos.m_274561_(x, y - 1, z))).m_60734_() == Blocks.f_50127_
				|| (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50125_) {
			if (entity instanceof RhinocerosEntity animatable)
				animatable.setTexture("woolly_rhino");
		} else if (Math.random() < 0.1) {
			if (entity instanceof RhinocerosEntity animatable)
				animatable.setTexture("black_rhino1");
		} else if (Math.random() < 0.4) {
			if (entity instanceof RhinocerosEntity animatable)
				animatable.setTexture("white_rhino");
		} else {
			if (entity instanceof RhinocerosEntity animatable)
				animatable.setTexture("black_rhino");
		}
	}
}

/*
 * Decides whether a hippo may spawn at a position. The biome there must carry a savanna or swamp
 * tag in either the minecraft or forge namespace, and the block directly below must be one of the
 * three listed blocks. Both groups must pass; otherwise the result is false.
 */
package net.mcreator.biodiverse.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class HippoSpawnsProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		if ((((world.m_204166_(BlockPos.m_274561_(x, y, z))).m_203656_(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("minecraft:is_savanna")))
				|| (world.m_204166_(BlockPos.m_274561_(x, y, z))).m_203656_(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("forge:is_savanna")))
				|| (world.m_204166_(BlockPos.m_274561_(x, y, z))).m_203656_(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("minecraft:is_swamp")))
				|| (world.m_204166_(BlockPos.m_274561_(x, y, z))).m_203656_(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("forge:is_swamp")))))
				&& (((world.m_8055_(BlockPos.m_274561_(x, y - 1, z))).m_60734_() == Blocks.f_50440_
						|| (world.m_8055_(BlockPos.m_274561_(x, y - 1, z))).m_60734_() == Blocks.f_220864_
						|| (world.m_8055_(BlockPos.m_274561_(x, y - 1, z))).m_60734_() == Blocks.f_50493_))) {
			return true;
		}
		return false;
	}
}

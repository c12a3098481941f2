/*
 * Decides whether a crab may spawn at a position. The biome there must be mangrove_swamp or carry
 * the minecraft or forge is_beach tag, and the block directly below must be one of the four listed
 * blocks. Both conditions must hold.
 */
package net.mcreator.biodiverse.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class CrabSpawnsProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// A ResourceLocation with no namespace, such as "mangrove_swamp", falls into the default
		// minecraft namespace.
		if (((world.m_204166_(BlockPos.m_274561_(x, y, z))).m_203373_(new ResourceLocation("mangrove_swamp"))
				|| (world.m_204166_(BlockPos.m_274561_(x, y, z))).m_203656_(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("minecraft:is_beach")))
				|| (world.m_204166_(BlockPos.m_274561_(x, y, z))).m_203656_(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("forge:is_beach"))))
				&& ((world.m_8055_(BlockPos.m_274561_(x, y - 1, z))).m_60734_() == Blocks.f_49992_
						|| (world.m_8055_(BlockPos.m_274561_(x, y - 1, z))).m_60734_() == Blocks.f_49994_
						|| (world.m_8055_(BlockPos.m_274561_(x, y - 1, z))).m_60734_() == Blocks.f_50440_
						|| (world.m_8055_(BlockPos.m_274561_(x, y - 1, z))).m_60734_() == Blocks.f_50546_)) {
			return true;
		}
		return false;
	}
}

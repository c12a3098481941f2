package net.mcreator.biodiverse.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelAccessor;

public class ForestBiomeSpawnsProcedure {
	/**
	 * True when the biome at the position has either the vanilla or the Forge forest tag.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		if (((world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203656_(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("minecraft:is_forest")))) || (world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203656_(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("forge:is_forest"))))) == true) {
			return true;
		}
		return false;
	}
}

// Stand-in of net.minecraft.world.level.LevelReader (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;

public interface LevelReader extends BlockGetter {
	boolean m_5776_();

	default boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).m_60795_();
	}

	boolean m_45784_(Entity entity);

	/**
	 * Abstract here; the game's default asks the biome manager.
	 */
	Holder<Biome> m_204166_(BlockPos pos);

	RegistryAccess m_9598_();
}

// Stand-in of net.minecraft.world.level.levelgen.Heightmap (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
	public enum Types {
		/**
		 * Blocking here is just having collision, coarser than the game's solid-shape test.
		 */
		WORLD_SURFACE(s -> !s.m_60795_()),
		OCEAN_FLOOR(BlockState::m_280555_),
		MOTION_BLOCKING(s -> s.m_280555_() || !s.m_60819_().m_76178_()),
		MOTION_BLOCKING_NO_LEAVES(s -> (s.m_280555_() || !s.m_60819_().m_76178_()) && !(s.m_60734_() instanceof LeavesBlock));

		private final Predicate<BlockState> opaque;

		Types(Predicate<BlockState> opaque) {
			this.opaque = opaque;
		}

		public Predicate<BlockState> m_64299_() {
			return opaque;
		}
	}
}

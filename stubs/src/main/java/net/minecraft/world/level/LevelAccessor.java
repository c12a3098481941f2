// Stand-in of net.minecraft.world.level.LevelAccessor (Minecraft 1.20.1, with LevelWriter and EntityGetter folded in):
// only the members the mod calls.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends LevelReader {
	void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd);

	boolean m_7731_(BlockPos pos, BlockState state, int flags);

	<T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate);

	default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		// Accepts every entity; the game's two-argument form leaves out spectators.
		return m_6443_(type, box, e -> true);
	}
}

// Stand-in of net.minecraft.world.entity.ai.util.DefaultRandomPos (Minecraft 1.20.1): up to 10 random tries around the
// mob; the first position its navigation accepts as a destination wins.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
	@Nullable
	public static Vec3 m_148403_(PathfinderMob mob, int horizontal, int vertical) {
		return find(mob, horizontal, vertical, null, false);
	}

	@Nullable
	public static Vec3 m_148407_(PathfinderMob mob, int horizontal, int vertical, Vec3 awayFrom) {
		return find(mob, horizontal, vertical, mob.m_20182_().m_82546_(awayFrom), false);
	}

	/** Host helper shared by the random-position goals; water=true asks for a water block. */
	@Nullable
	public static Vec3 find(PathfinderMob mob, int horizontal, int vertical, @Nullable Vec3 direction, boolean water) {
		BlockPos origin = mob.m_20183_();
		for (int i = 0; i < 10; i++) {
			int dx = mob.m_217043_().m_188503_(2 * horizontal + 1) - horizontal;
			int dy = mob.m_217043_().m_188503_(2 * vertical + 1) - vertical;
			int dz = mob.m_217043_().m_188503_(2 * horizontal + 1) - horizontal;
			if (direction != null && dx * direction.f_82479_ + dz * direction.f_82481_ < 0) {
				dx = -dx;
				dz = -dz;
			}
			BlockPos pos = origin.m_7918_(dx, dy, dz);
			if (water) {
				if (mob.m_9236_().m_8055_(pos).m_60713_(Blocks.f_49990_))
					return Vec3.m_82539_(pos);
				continue;
			}
			for (int up = 0; up < vertical && mob.m_9236_().m_8055_(pos).m_280555_(); up++)
				pos = pos.m_7494_();
			if (mob.m_21573_().m_6342_(pos))
				return Vec3.m_82539_(pos);
		}
		return null;
	}
}

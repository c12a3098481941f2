// Stand-in of net.minecraft.world.entity.projectile.ProjectileUtil (Minecraft 1.20.1): what a projectile hits
// on its move this tick (plain: first motion-blocking block by stepping, nearest entity box the path crosses).
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
	public static HitResult m_278158_(Entity projectile, Predicate<Entity> canHit) {
		Vec3 from = projectile.m_20182_(), move = projectile.m_20184_(), to = from.m_82549_(move);
		HitResult hit = BlockHitResult.m_82426_(to, Direction.UP, BlockPos.m_274446_(to));
		double len = Math.sqrt(move.m_82556_());
		int steps = Math.max(1, (int) Math.ceil(len * 10));
		// Samples the path about every 0.1 block and tests whole blocks, so a corner can be
		// skipped and partial shapes count as full; Minecraft traces exact collision shapes. For
		// example, a move of length 0.35 gives ceil(3.5) = 4 samples.
		for (int i = 1; i <= steps; i++) {
			Vec3 p = from.m_82549_(move.m_82490_((double) i / steps));
			BlockPos pos = BlockPos.m_274446_(p);
			if (projectile.m_9236_().m_8055_(pos).m_280555_()) {
				// The face is taken from the main axis of motion, not from where the path enters
				// the block as in Minecraft.
				hit = new BlockHitResult(p, faceOf(move), pos, false);
				to = p;
				break;
			}
		}
		Entity best = null;
		double bestT = Double.MAX_VALUE;
		AABB area = new AABB(Math.min(from.f_82479_, to.f_82479_), Math.min(from.f_82480_, to.f_82480_), Math.min(from.f_82481_, to.f_82481_), Math.max(from.f_82479_, to.f_82479_),
				Math.max(from.f_82480_, to.f_82480_), Math.max(from.f_82481_, to.f_82481_)).m_82400_(1.0 + projectile.m_20205_());
		for (Entity e : projectile.m_9236_().m_6443_(Entity.class, area, canHit)) {
			double t = clip(e.m_20191_().m_82400_(0.3), from, to);
			if (t >= 0 && t < bestT) {
				bestT = t;
				best = e;
			}
		}
		return best != null ? new EntityHitResult(best) : hit;
	}

	/** Fraction of the segment from..to at which it enters box, or -1 when it misses. */
	private static double clip(AABB box, Vec3 from, Vec3 to) {
		double[] min = {box.f_82288_, box.f_82289_, box.f_82290_}, max = {box.f_82291_, box.f_82292_, box.f_82293_};
		double[] a = {from.f_82479_, from.f_82480_, from.f_82481_}, d = {to.f_82479_ - a[0], to.f_82480_ - a[1], to.f_82481_ - a[2]};
		double t0 = 0, t1 = 1;
		for (int k = 0; k < 3; k++) {
			if (Math.abs(d[k]) < 1.0E-9) {
				if (a[k] < min[k] || a[k] > max[k])
					return -1;
			} else {
				double ta = (min[k] - a[k]) / d[k], tb = (max[k] - a[k]) / d[k];
				t0 = Math.max(t0, Math.min(ta, tb));
				t1 = Math.min(t1, Math.max(ta, tb));
				if (t0 > t1)
					return -1;
			}
		}
		return t0;
	}

	private static Direction faceOf(Vec3 move) {
		double ax = Math.abs(move.f_82479_), ay = Math.abs(move.f_82480_), az = Math.abs(move.f_82481_);
		if (ay >= ax && ay >= az)
			return move.f_82480_ > 0 ? Direction.DOWN : Direction.UP;
		if (ax >= az)
			return move.f_82479_ > 0 ? Direction.WEST : Direction.EAST;
		return move.f_82481_ > 0 ? Direction.NORTH : Direction.SOUTH;
	}
}

// Stand-in of net.minecraft.world.entity.ai.navigation.PathNavigation (Minecraft 1.20.1): no path finding; moveTo records
// a target and each tick steers the mob straight at it through its MoveControl until it is reached or progress stalls.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
	protected final Mob f_26494_;
	protected final Level f_26495_;
	@Nullable
	private Vec3 target;
	@Nullable
	private BlockPos targetPos;
	protected double f_26497_;
	private int ticks;
	private Vec3 lastCheckPos = Vec3.f_82478_;

	public PathNavigation(Mob mob, Level level) {
		this.f_26494_ = mob;
		this.f_26495_ = level;
	}

	/** Whether the mob could stand at (or swim/fly to) the position; unreachable targets make moveTo fail. */
	protected boolean canReach(double x, double y, double z) {
		return true;
	}

	/** Whether the mob may end a path standing at pos (ground: free block on a motion-blocking one). */
	public boolean m_6342_(BlockPos pos) {
		return !f_26495_.m_8055_(pos).m_280555_() && f_26495_.m_8055_(pos.m_7495_()).m_280555_();
	}

	/** Whether the vertical distance counts when deciding the target is reached. */
	protected boolean checksHeight() {
		return false;
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		if (!canReach(x, y, z))
			return false;
		target = new Vec3(x, y, z);
		targetPos = BlockPos.m_274561_(x, y, z);
		f_26497_ = speed;
		ticks = 0;
		lastCheckPos = f_26494_.m_20182_();
		return true;
	}

	public boolean m_5624_(Entity entity, double speed) {
		return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
	}

	public void m_26517_(double speed) {
		f_26497_ = speed;
	}

	public boolean m_26571_() {
		return target == null;
	}

	public boolean m_26572_() {
		return target != null;
	}

	public void m_26573_() {
		target = null;
	}

	@Nullable
	public BlockPos m_26567_() {
		return targetPos;
	}

	public void m_7638_() {
		if (target == null)
			return;
		double dx = target.f_82479_ - f_26494_.m_20185_(), dy = target.f_82480_ - f_26494_.m_20186_(), dz = target.f_82481_ - f_26494_.m_20189_();
		float w = f_26494_.m_20205_();
		double reach = w > 0.75F ? w / 2.0F : 0.75F - w / 2.0F;
		if (dx * dx + dz * dz + (checksHeight() ? dy * dy : 0) < reach * reach) {
			m_26573_();
			return;
		}
		if (++ticks % 100 == 0) {
			if (f_26494_.m_20182_().m_82557_(lastCheckPos) < 1.5 * 1.5) {
				m_26573_();
				return;
			}
			lastCheckPos = f_26494_.m_20182_();
		}
		f_26494_.m_21566_().m_6849_(target.f_82479_, target.f_82480_, target.f_82481_, f_26497_);
	}
}

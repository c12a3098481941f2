// Stand-in of net.minecraft.world.entity.ai.goal.FollowOwnerGoal (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FollowOwnerGoal extends Goal {
	private final TamableAnimal tamable;
	@Nullable
	private LivingEntity owner;
	private final Level level;
	private final double speedModifier;
	private int timeToRecalcPath;
	private final float stopDistance;
	private final float startDistance;
	private final boolean canFly;

	public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
		this.tamable = tamable;
		this.level = tamable.m_9236_();
		this.speedModifier = speedModifier;
		this.startDistance = startDistance;
		this.stopDistance = stopDistance;
		this.canFly = canFly;
		this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity o = tamable.m_269323_();
		if (o == null || o instanceof Player p && p.m_5833_() || unableToMove() || tamable.m_20280_(o) < (double) (startDistance * startDistance))
			return false;
		owner = o;
		return true;
	}

	@Override
	public boolean m_8045_() {
		if (owner == null || tamable.m_21573_().m_26571_() || unableToMove())
			return false;
		return tamable.m_20280_(owner) > (double) (stopDistance * stopDistance);
	}

	private boolean unableToMove() {
		// Minecraft also counts a leashed pet as unable to move.
		return tamable.m_21827_() || tamable.m_20159_();
	}

	@Override
	public void m_8056_() {
		// Minecraft also zeroes the pet's water pathfinding penalty here and restores it on stop.
		timeToRecalcPath = 0;
	}

	@Override
	public void m_8041_() {
		owner = null;
		tamable.m_21573_().m_26573_();
	}

	@Override
	public void m_8037_() {
		tamable.m_21563_().m_24960_(owner, 10.0F, tamable.m_8085_());
		if (--timeToRecalcPath <= 0) {
			timeToRecalcPath = m_183277_(10);
			if (tamable.m_20280_(owner) >= 144.0)
				teleportToOwner();
			else
				tamable.m_21573_().m_5624_(owner, speedModifier);
		}
	}

	private void teleportToOwner() {
		BlockPos pos = owner.m_20183_();
		for (int i = 0; i < 10; i++) {
			int dx = tamable.m_217043_().m_188503_(7) - 3, dy = tamable.m_217043_().m_188503_(3) - 1, dz = tamable.m_217043_().m_188503_(7) - 3;
			if (Math.abs(dx) < 2 && Math.abs(dz) < 2)
				continue;
			BlockPos at = pos.m_7918_(dx, dy, dz);
			// Minecraft instead needs a walkable spot, room for the pet's box, and no leaves below
			// unless it flies.
			if (!level.m_8055_(at).m_280555_() && (canFly || level.m_8055_(at.m_7495_()).m_280555_())) {
				tamable.m_7678_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5, tamable.m_146908_(), tamable.m_146909_());
				tamable.m_21573_().m_26573_();
				return;
			}
		}
	}
}

// Stand-in of net.minecraft.world.entity.ai.goal.RandomSwimmingGoal (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class RandomSwimmingGoal extends RandomStrollGoal {
	public RandomSwimmingGoal(PathfinderMob mob, double speedModifier, int interval) {
		super(mob, speedModifier, interval);
	}

	@Override
	@Nullable
	protected Vec3 m_7037_() {
		// Accepts only a water block, unlike the game, which tests water pathfindability.
		return DefaultRandomPos.find(f_25725_, 10, 7, null, true);
	}
}

// Stand-in of net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
	protected final float f_25985_;

	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
		this(mob, speedModifier, 0.001F);
	}

	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier, float probability) {
		super(mob, speedModifier);
		this.f_25985_ = probability;
	}

	@Override
	@Nullable
	protected Vec3 m_7037_() {
		// The game's probability roll takes the plain 10-block pick, water allowed; here it
		// searches 15 blocks, rejecting water.
		boolean far = f_25725_.m_20072_() || f_25725_.m_217043_().m_188501_() < f_25985_;
		for (int i = 0; i < 10; i++) {
			Vec3 pos = DefaultRandomPos.m_148403_(f_25725_, far ? 15 : 10, 7);
			if (pos != null && !f_25725_.m_9236_().m_8055_(BlockPos.m_274446_(pos)).m_60713_(Blocks.f_49990_))
				return pos;
		}
		return null;
	}
}

// Stand-in of net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation (Minecraft 1.20.1): targets must be in water.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class WaterBoundPathNavigation extends PathNavigation {
	public WaterBoundPathNavigation(Mob mob, Level level) {
		super(mob, level);
	}

	@Override
	public boolean m_6342_(BlockPos pos) {
		// Vanilla accepts any block that is not solid-rendering; this stub accepts only
		// Blocks.f_49990_.
		return f_26495_.m_8055_(pos).m_60713_(Blocks.f_49990_);
	}

	@Override
	protected boolean canReach(double x, double y, double z) {
		return m_6342_(BlockPos.m_274561_(x, y, z));
	}

	@Override
	protected boolean checksHeight() {
		return true;
	}
}

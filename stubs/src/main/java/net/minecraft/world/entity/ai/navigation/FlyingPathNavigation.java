// Stand-in of net.minecraft.world.entity.ai.navigation.FlyingPathNavigation (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class FlyingPathNavigation extends PathNavigation {
	public FlyingPathNavigation(Mob mob, Level level) {
		super(mob, level);
	}

	@Override
	public boolean m_6342_(BlockPos pos) {
		return !f_26495_.m_8055_(pos).m_280555_();
	}

	@Override
	protected boolean checksHeight() {
		return true;
	}
}

// Stand-in of net.minecraft.world.entity.ai.goal.FloatGoal (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
	private final Mob mob;

	public FloatGoal(Mob mob) {
		this.mob = mob;
		this.m_7021_(EnumSet.of(Flag.JUMP));
	}

	@Override
	public boolean m_8036_() {
		// Minecraft also floats in lava and needs deeper water.
		return mob.m_20069_();
	}

	@Override
	public void m_8037_() {
		if (mob.m_217043_().m_188501_() < 0.8F)
			mob.m_21569_().m_24901_();
	}
}

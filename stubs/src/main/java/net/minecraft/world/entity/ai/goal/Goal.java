// Stand-in of net.minecraft.world.entity.ai.goal.Goal (Minecraft 1.20.1): only the members the mod calls.
// The stand-in's GoalSelector ticks every goal every tick, so tick delays are not halved.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
	private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

	public enum Flag {
		MOVE, LOOK, JUMP, TARGET
	}

	public abstract boolean m_8036_();

	public boolean m_8045_() {
		return m_8036_();
	}

	public boolean m_6767_() {
		return true;
	}

	public void m_8056_() {
	}

	public void m_8041_() {
	}

	public void m_8037_() {
	}

	public void m_7021_(EnumSet<Flag> flags) {
		this.flags.clear();
		this.flags.addAll(flags);
	}

	public EnumSet<Flag> m_7684_() {
		return flags;
	}

	protected int m_183277_(int ticks) {
		return ticks;
	}

	protected static int m_186073_(int ticks) {
		return ticks;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}

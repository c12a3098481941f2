// Stand-in of net.minecraft.world.entity.WalkAnimationState (Minecraft 1.20.1): limb swing of a living entity.
package net.minecraft.world.entity;

public class WalkAnimationState {
	private float speedOld;
	private float speed;

	public void m_267566_(float target, float factor) {
		speedOld = speed;
		speed += (target - speed) * factor;
	}

	public float m_267711_(float partialTick) {
		return speedOld + (speed - speedOld) * partialTick;
	}

}

// Stand-in of net.minecraft.world.entity.monster.RangedAttackMob (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

public interface RangedAttackMob {
	void m_6504_(LivingEntity target, float power);
}

// Stand-in of net.minecraft.world.effect.MobEffectCategory (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.effect;

public enum MobEffectCategory {
	BENEFICIAL, HARMFUL, NEUTRAL
}

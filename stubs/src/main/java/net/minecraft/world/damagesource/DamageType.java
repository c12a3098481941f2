// Stand-in of net.minecraft.world.damagesource.DamageType (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}

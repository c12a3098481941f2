// Stand-in of net.minecraft.world.entity.SpawnGroupData (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}

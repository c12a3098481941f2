// Stand-in of net.minecraft.world.level.ServerLevelAccessor (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}

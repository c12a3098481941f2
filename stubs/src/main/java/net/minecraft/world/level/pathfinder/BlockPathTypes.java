// Stand-in of net.minecraft.world.level.pathfinder.BlockPathTypes (Minecraft 1.20.1): the path types the code names.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
	BLOCKED, OPEN, WALKABLE, WATER, WATER_BORDER, LAVA
}

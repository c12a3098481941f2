// Stand-in of net.minecraft.world.DifficultyInstance (Minecraft 1.20.1): the local difficulty handed to finalizeSpawn (a type only).
package net.minecraft.world;

public class DifficultyInstance {
	public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
	}
}

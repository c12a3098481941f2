// Stand-in of net.minecraft.world.entity.player.Abilities (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean f_35934_;
	public boolean f_35937_;
}

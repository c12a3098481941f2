// Stand-in of net.minecraft.server.level.ServerPlayer (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
	}
}

// Stand-in of net.minecraft.world.entity.animal.Pig (Minecraft 1.20.1): the class only (used as a target class).
package net.minecraft.world.entity.animal;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Pig extends Animal {
	public Pig(EntityType<? extends Pig> type, Level level) {
		super(type, level);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
		// Returns null here, unlike Minecraft, where a new pig is created as the offspring.
		return null;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return null;
	}
}

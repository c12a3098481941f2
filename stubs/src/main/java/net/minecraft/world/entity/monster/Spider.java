// Stand-in of net.minecraft.world.entity.monster.Spider (Minecraft 1.20.1): the class only (instanceof, goalSelector).
package net.minecraft.world.entity.monster;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Spider extends Monster {
	public Spider(EntityType<? extends Spider> type, Level level) {
		super(type, level);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Vanilla sends a ClientboundAddEntityPacket here; this stub returns null.
		return null;
	}
}

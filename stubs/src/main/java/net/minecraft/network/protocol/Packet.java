// Stand-in of net.minecraft.network.protocol.Packet (Minecraft 1.20.1): a type only (the host sends no packets over a wire).
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
}

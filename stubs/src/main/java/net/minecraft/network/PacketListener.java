// Stand-in of net.minecraft.network.PacketListener (Minecraft 1.20.1): a type only.
package net.minecraft.network;

public interface PacketListener {
}

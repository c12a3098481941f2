// Stand-in of net.minecraft.nbt.Tag (Minecraft 1.20.1): an NBT value.
package net.minecraft.nbt;

public interface Tag {
	byte m_7060_();

	Tag m_6426_();
}

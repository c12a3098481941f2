// Stand-in of net.minecraft.world.item.Tier (Minecraft 1.20.1).
package net.minecraft.world.item;

public interface Tier {
	int m_6609_();

	float m_6624_();

	float m_6631_();
}

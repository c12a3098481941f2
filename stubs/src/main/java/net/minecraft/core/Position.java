// Stand-in of net.minecraft.core.Position (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.core;

public interface Position {
	double m_7096_();

	double m_7098_();

	double m_7094_();
}

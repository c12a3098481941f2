// Stand-in of net.minecraft.client.gui.Font (Minecraft 1.20.1): text width only (6 px per character).
package net.minecraft.client.gui;

public class Font {
	public int m_92895_(String text) {
		return text.length() * 6;
	}
}

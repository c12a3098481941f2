// Stand-in of net.minecraft.client.gui.GuiGraphics (Minecraft 1.20.1): only the members the mod calls; draws nothing.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
	}

	/** Returns the x just past the text. */
	public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return x + font.m_92895_(text.getString()) + (dropShadow ? 1 : 0);
	}
}

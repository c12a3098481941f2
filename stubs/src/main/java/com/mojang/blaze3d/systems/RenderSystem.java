// Stand-in of com.mojang.blaze3d.systems.RenderSystem (Minecraft 1.20.1): only the members the mod calls; draws nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	public static void m_157429_(float red, float green, float blue, float alpha) {
	}

	public static void m_69478_() {
	}

	public static void m_69453_() {
	}

	public static void m_69461_() {
	}
}

// Stand-in of net.minecraft.client.renderer.texture.TextureAtlasSprite (Minecraft 1.20.1): a named sprite (no pixels).
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
	private final ResourceLocation name;

	public TextureAtlasSprite(ResourceLocation name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "TextureAtlasSprite{" + name + "}";
	}
}

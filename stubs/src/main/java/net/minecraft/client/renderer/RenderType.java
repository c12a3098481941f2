// Stand-in of net.minecraft.client.renderer.RenderType (Minecraft 1.20.1): only the members the mod calls; a named render state.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
	private final String name;

	private RenderType(String name) {
		this.name = name;
	}

	public static RenderType m_110458_(ResourceLocation texture) {
		return new RenderType("entity_cutout_no_cull[" + texture + "]");
	}

	public static RenderType m_110473_(ResourceLocation texture) {
		return new RenderType("entity_translucent[" + texture + "]");
	}

	/**
	 * Equal by name, whereas the game caches one instance per texture.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof RenderType r && name.equals(r.name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}

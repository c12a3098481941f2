// Stand-in of net.minecraft.world.level.material.Fluid (Minecraft 1.20.1): a fluid kind with its tags.
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class Fluid {
	private final Set<TagKey<Fluid>> tags;
	private final FluidState defaultState;

	public Fluid(Set<TagKey<Fluid>> tags) {
		this.tags = tags;
		this.defaultState = new FluidState(this);
	}

	public FluidState m_76145_() {
		return defaultState;
	}

	public boolean m_205067_(TagKey<Fluid> tag) {
		// Tags are fixed at construction, not loaded from data.
		return tags.contains(tag);
	}
}

// Stand-in of net.minecraft.core.Registry (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Registry<T> {
	ResourceKey<? extends Registry<T>> m_123023_();

	Holder.Reference<T> m_246971_(ResourceKey<T> key);
}

// Stand-in of net.minecraft.core.MappedRegistry (Minecraft 1.20.1): a registry of keys; each key gets one holder (value made from the key, no tags).
package net.minecraft.core;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraft.resources.ResourceKey;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Function<ResourceKey<T>, T> values;
	private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new ConcurrentHashMap<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key, Function<ResourceKey<T>, T> values) {
		this.key = key;
		this.values = values;
	}

	@Override
	public ResourceKey<? extends Registry<T>> m_123023_() {
		return key;
	}

	@Override
	public Holder.Reference<T> m_246971_(ResourceKey<T> entry) {
		return holders.computeIfAbsent(entry, k -> new Holder.Reference<>(k, values.apply(k), List.of()));
	}
}

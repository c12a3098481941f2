// Stand-in of net.minecraft.core.Holder (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.core;

import java.util.Collection;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T m_203334_();

	boolean m_203656_(TagKey<T> tag);

	boolean m_203373_(ResourceLocation id);

	boolean m_203565_(ResourceKey<T> key);

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;
		private final Set<TagKey<T>> tags;

		public Reference(ResourceKey<T> key, T value, Collection<TagKey<T>> tags) {
			this.key = key;
			this.value = value;
			this.tags = Set.copyOf(tags);
		}

		@Override
		public T m_203334_() {
			return value;
		}

		@Override
		public boolean m_203656_(TagKey<T> tag) {
			return tags.contains(tag);
		}

		@Override
		public boolean m_203373_(ResourceLocation id) {
			// A null key gives false here, while Minecraft's Reference throws for an unbound key.
			return key != null && key.m_135782_().equals(id);
		}

		@Override
		public boolean m_203565_(ResourceKey<T> key) {
			return this.key == key;
		}

		@Override
		public String toString() {
			return "Reference{" + key + "=" + value + "}";
		}
	}
}

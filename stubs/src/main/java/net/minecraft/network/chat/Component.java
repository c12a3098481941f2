// Stand-in of net.minecraft.network.chat.Component (Minecraft 1.20.1): only the members the mod calls (no language files: a translatable reads as its key).
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text);
	}

	static MutableComponent m_237115_(String key) {
		return new MutableComponent(key);
	}
}

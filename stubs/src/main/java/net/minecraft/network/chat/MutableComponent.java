// Stand-in of net.minecraft.network.chat.MutableComponent (Minecraft 1.20.1): a text component.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
	private final String text;

	MutableComponent(String text) {
		this.text = text;
	}

	@Override
	public String getString() {
		return text;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof MutableComponent c && text.equals(c.text);
	}

	@Override
	public int hashCode() {
		return text.hashCode();
	}

	/**
	 * Text only; Minecraft's toString also shows siblings and style.
	 */
	@Override
	public String toString() {
		return text;
	}
}

// Stand-in of the primitive NBT tags of net.minecraft.nbt (Minecraft 1.20.1): one immutable value with its tag id.
package net.minecraft.nbt;

import java.util.Objects;

final class ValueTag implements Tag {
	final byte id;
	final Object value;

	ValueTag(byte id, Object value) {
		this.id = id;
		this.value = value;
	}

	@Override
	public byte m_7060_() {
		return id;
	}

	@Override
	public Tag m_6426_() {
		return this;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ValueTag t && id == t.id && Objects.equals(value, t.value);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, value);
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}

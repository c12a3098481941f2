// Stand-in of net.minecraft.nbt.CompoundTag (Minecraft 1.20.1): a typed map with vanilla defaults for absent keys.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class CompoundTag implements Tag {
	/**
	 * Keeps insertion order; vanilla's CompoundTag uses a HashMap, so its key order differs.
	 */
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	@Override
	public byte m_7060_() {
		return 10;
	}

	@Override
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
		return copy;
	}

	public boolean m_128456_() {
		return tags.isEmpty();
	}

	@Nullable
	public Tag m_128365_(String key, Tag tag) {
		return tags.put(key, tag);
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, new ValueTag((byte) 1, (byte) (value ? 1 : 0)));
	}

	public void m_128405_(String key, int value) {
		tags.put(key, new ValueTag((byte) 3, value));
	}

	public void m_128356_(String key, long value) {
		tags.put(key, new ValueTag((byte) 4, value));
	}

	public void m_128350_(String key, float value) {
		tags.put(key, new ValueTag((byte) 5, value));
	}

	public void m_128347_(String key, double value) {
		tags.put(key, new ValueTag((byte) 6, value));
	}

	public void m_128359_(String key, String value) {
		tags.put(key, new ValueTag((byte) 8, value));
	}

	@Nullable
	public Tag m_128423_(String key) {
		return tags.get(key);
	}

	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	/** Whether key holds a tag of the given id (99 = any number). */
	public boolean m_128425_(String key, int type) {
		Tag tag = tags.get(key);
		if (tag == null)
			return false;
		byte id = tag.m_7060_();
		return id == type || type == 99 && id >= 1 && id <= 6;
	}

	private Number number(String key) {
		return tags.get(key) instanceof ValueTag t && t.value instanceof Number n ? n : 0;
	}

	public boolean m_128471_(String key) {
		return number(key).byteValue() != 0;
	}

	public int m_128451_(String key) {
		return number(key).intValue();
	}

	public long m_128454_(String key) {
		return number(key).longValue();
	}

	public float m_128457_(String key) {
		return number(key).floatValue();
	}

	public double m_128459_(String key) {
		return number(key).doubleValue();
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof ValueTag t && t.value instanceof String s ? s : "";
	}

	public ListTag m_128437_(String key, int elementType) {
		return tags.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).m_7060_() == elementType) ? list : new ListTag();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag c && tags.equals(c.tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		// Gives Java map text such as {a=1}, unlike vanilla, which prints SNBT with type suffixes
		// such as {a:1b}.
		return tags.toString();
	}
}

// Stand-in of net.minecraft.network.syncher.EntityDataAccessor (Minecraft 1.20.1): the key of a synced entity field.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
	private final int id;

	public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
		this.id = id;
	}

	public int m_135015_() {
		return id;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof EntityDataAccessor<?> a && id == a.id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public String toString() {
		return "<entity data: " + id + ">";
	}
}

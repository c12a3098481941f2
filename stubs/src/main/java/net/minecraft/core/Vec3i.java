// Stand-in of net.minecraft.core.Vec3i (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.core;

public class Vec3i {
	private int x;
	private int y;
	private int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int m_123341_() {
		return x;
	}

	public int m_123342_() {
		return y;
	}

	public int m_123343_() {
		return z;
	}

	protected Vec3i m_142451_(int x) {
		this.x = x;
		return this;
	}

	protected Vec3i m_142448_(int y) {
		this.y = y;
		return this;
	}

	protected Vec3i m_142443_(int z) {
		this.z = z;
		return this;
	}

	public double m_123331_(Vec3i other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean m_123314_(Vec3i other, double distance) {
		return m_123331_(other) < distance * distance;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vec3i v && x == v.x && y == v.y && z == v.z;
	}

	@Override
	public int hashCode() {
		return (y + z * 31) * 31 + x;
	}

	@Override
	public String toString() {
		// Prints [x, y, z], whereas the game prints the form BlockPos{x=1, y=2, z=3}.
		return "[" + x + ", " + y + ", " + z + "]";
	}
}

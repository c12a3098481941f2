// Stand-in of net.minecraft.core.BlockPos (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Mth;

public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public static BlockPos m_274561_(double x, double y, double z) {
		return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
	}

	public static BlockPos m_274446_(Position position) {
		return m_274561_(position.m_7096_(), position.m_7098_(), position.m_7094_());
	}

	/** All positions of the box, x fastest, then y, then z (fresh immutable positions). */
	public static Iterable<BlockPos> m_121976_(int x1, int y1, int z1, int x2, int y2, int z2) {
		// The game yields one reused mutable position lazily instead, so callers there must copy
		// any position they keep.
		List<BlockPos> list = new ArrayList<>();
		for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++)
			for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
				for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
					list.add(new BlockPos(x, y, z));
		return list;
	}

	public static BlockPos m_122022_(long packed) {
		return new BlockPos((int) (packed << 64 - 38 - 26 >> 64 - 26), (int) (packed << 64 - 12 >> 64 - 12), (int) (packed << 64 - 12 - 26 >> 64 - 26));
	}

	public long m_121878_() {
		return ((long) m_123341_() & 0x3FFFFFFL) << 38 | ((long) m_123343_() & 0x3FFFFFFL) << 12 | (long) m_123342_() & 0xFFFL;
	}

	public BlockPos m_7918_(int dx, int dy, int dz) {
		return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
	}

	public BlockPos m_7494_() {
		return m_6630_(1);
	}

	public BlockPos m_7495_() {
		return m_6625_(1);
	}

	public BlockPos m_6630_(int n) {
		return m_7918_(0, n, 0);
	}

	public BlockPos m_6625_(int n) {
		return m_7918_(0, -n, 0);
	}

	public BlockPos m_121945_(Direction direction) {
		return m_7918_(direction.m_122429_(), direction.m_122430_(), direction.m_122431_());
	}

	public BlockPos m_7949_() {
		return this;
	}

	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos() {
			this(0, 0, 0);
		}

		public MutableBlockPos(int x, int y, int z) {
			super(x, y, z);
		}

		public MutableBlockPos m_122178_(int x, int y, int z) {
			m_142451_(x);
			m_142448_(y);
			m_142443_(z);
			return this;
		}

		public MutableBlockPos m_122159_(Vec3i pos, Direction direction) {
			return m_122178_(pos.m_123341_() + direction.m_122429_(), pos.m_123342_() + direction.m_122430_(), pos.m_123343_() + direction.m_122431_());
		}

		@Override
		public BlockPos m_7918_(int dx, int dy, int dz) {
			return super.m_7918_(dx, dy, dz).m_7949_();
		}

		@Override
		public BlockPos m_7949_() {
			return new BlockPos(m_123341_(), m_123342_(), m_123343_());
		}
	}
}

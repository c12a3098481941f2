// Stand-in of net.minecraft.util.Mth (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.util;

public class Mth {
	public static float m_14089_(float angle) {
		// Exact cosine; vanilla reads a sine lookup table, so results can differ slightly.
		return (float) Math.cos(angle);
	}

	public static int m_14107_(double value) {
		return (int) Math.floor(value);
	}

	public static float m_14036_(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	public static double m_14008_(double value, double min, double max) {
		return value < min ? min : Math.min(value, max);
	}

	public static double m_14136_(double y, double x) {
		// Exact atan2; vanilla computes an approximation.
		return Math.atan2(y, x);
	}

	public static float m_14179_(float delta, float start, float end) {
		return start + delta * (end - start);
	}

	public static double m_14139_(double delta, double start, double end) {
		return start + delta * (end - start);
	}

	/** The angle in [-180, 180). */
	public static float m_14177_(float degrees) {
		float f = degrees % 360.0F;
		if (f >= 180.0F)
			f -= 360.0F;
		if (f < -180.0F)
			f += 360.0F;
		return f;
	}

	public static float m_14189_(float delta, float start, float end) {
		return start + delta * m_14177_(end - start);
	}

	public static double m_216263_(RandomSource random, double min, double max) {
		return min >= max ? min : random.m_188500_() * (max - min) + min;
	}

	public static int m_216271_(RandomSource random, int min, int max) {
		return min >= max ? min : random.m_188503_(max - min + 1) + min;
	}
}

// Stand-in of net.minecraft.util.RandomSource (Minecraft 1.20.1): only the members the mod calls, over java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource m_216327_() {
		return m_216335_(new Random().nextLong());
	}

	static RandomSource m_216335_(long seed) {
		Random random = new Random(seed);
		return new RandomSource() {
			@Override
			public int m_188503_(int bound) {
				return random.nextInt(bound);
			}

			@Override
			public float m_188501_() {
				return random.nextFloat();
			}

			@Override
			public double m_188500_() {
				return random.nextDouble();
			}

			@Override
			public double m_188583_() {
				return random.nextGaussian();
			}
		};
	}

	int m_188503_(int bound);

	float m_188501_();

	double m_188500_();

	double m_188583_();
}

// Stand-in of net.minecraft.world.effect.MobEffectInstance (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
	public static final int INFINITE_DURATION = -1;
	private final MobEffect effect;
	private int duration;
	private int amplifier;
	private boolean ambient;
	private boolean visible;

	public MobEffectInstance(MobEffect effect, int duration) {
		this(effect, duration, 0);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
	}

	public MobEffect m_19544_() {
		return effect;
	}

	public int m_19557_() {
		return duration;
	}

	public int m_19564_() {
		return amplifier;
	}

	public boolean m_19571_() {
		return ambient;
	}

	public boolean m_19572_() {
		return visible;
	}

	public boolean m_267577_() {
		return duration == INFINITE_DURATION;
	}

	/** Takes over a stronger or longer instance of the same effect; true when anything changed. */
	public boolean m_19558_(MobEffectInstance other) {
		boolean changed = false;
		// A weaker instance being replaced is discarded here, while the game keeps it hidden and
		// restores it when the stronger one runs out.
		if (other.amplifier > amplifier) {
			amplifier = other.amplifier;
			duration = other.duration;
			changed = true;
		} else if (other.amplifier == amplifier && !m_267577_() && (other.m_267577_() || other.duration > duration)) {
			duration = other.duration;
			changed = true;
		}
		if (other.ambient != ambient || other.visible != visible) {
			ambient = other.ambient;
			visible = other.visible;
			changed = true;
		}
		return changed;
	}

	/** One tick: applies the effect when due, counts down; false once it has run out. */
	public boolean m_19552_(LivingEntity entity, Runnable onUpdate) {
		// onUpdate is never run here; the game calls it when a hidden effect takes over.
		if (duration > 0 || m_267577_()) {
			int tick = m_267577_() ? entity.f_19797_ : duration;
			if (effect.m_6584_(tick, amplifier))
				effect.m_6742_(entity, amplifier);
			if (!m_267577_())
				--duration;
		}
		return duration > 0 || m_267577_();
	}

	@Override
	public String toString() {
		return effect + " x " + (amplifier + 1) + ", Duration: " + duration;
	}
}

// Stand-in of net.minecraft.world.entity.ai.goal.BreedGoal (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class BreedGoal extends Goal {
	protected final Animal f_25113_;
	private final Class<? extends Animal> partnerClass;
	protected final Level f_25114_;
	@Nullable
	protected Animal f_25115_;
	private int loveTime;
	private final double speedModifier;

	public BreedGoal(Animal animal, double speedModifier) {
		this(animal, speedModifier, animal.getClass());
	}

	public BreedGoal(Animal animal, double speedModifier, Class<? extends Animal> partnerClass) {
		this.f_25113_ = animal;
		this.f_25114_ = animal.m_9236_();
		this.partnerClass = partnerClass;
		this.speedModifier = speedModifier;
		this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		if (!f_25113_.m_27593_())
			return false;
		f_25115_ = getFreePartner();
		return f_25115_ != null;
	}

	@Override
	public boolean m_8045_() {
		return f_25115_.m_6084_() && f_25115_.m_27593_() && loveTime < 60;
	}

	@Override
	public void m_8041_() {
		f_25115_ = null;
		loveTime = 0;
	}

	@Override
	public void m_8037_() {
		f_25113_.m_21563_().m_24960_(f_25115_, 10.0F, f_25113_.m_8085_());
		f_25113_.m_21573_().m_5624_(f_25115_, speedModifier);
		++loveTime;
		if (loveTime >= m_183277_(60) && f_25113_.m_20280_(f_25115_) < 9.0)
			m_8026_();
	}

	@Nullable
	private Animal getFreePartner() {
		Animal best = null;
		double bestDist = Double.MAX_VALUE;
		// Minecraft also drops candidates beyond 8 blocks of straight-line distance, which the box
		// corners exceed, and dead ones.
		for (Animal other : f_25114_.m_6443_(partnerClass, f_25113_.m_20191_().m_82400_(8.0), a -> a != f_25113_ && f_25113_.m_7848_(a))) {
			double d = f_25113_.m_20280_(other);
			if (d < bestDist) {
				bestDist = d;
				best = other;
			}
		}
		return best;
	}

	protected void m_8026_() {
		f_25113_.m_27563_((ServerLevel) f_25114_, f_25115_);
	}
}

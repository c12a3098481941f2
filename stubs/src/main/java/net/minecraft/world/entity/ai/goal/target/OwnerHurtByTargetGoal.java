// Stand-in of net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class OwnerHurtByTargetGoal extends TargetGoal {
	private final TamableAnimal tameAnimal;
	@Nullable
	private LivingEntity ownerLastHurtBy;
	private int timestamp;

	public OwnerHurtByTargetGoal(TamableAnimal tameAnimal) {
		super(tameAnimal, false);
		this.tameAnimal = tameAnimal;
		this.m_7021_(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {
		if (!tameAnimal.m_21824_() || tameAnimal.m_21827_())
			return false;
		LivingEntity owner = tameAnimal.m_269323_();
		if (owner == null)
			return false;
		ownerLastHurtBy = owner.m_21188_();
		return owner.m_21213_() != timestamp && m_26150_(ownerLastHurtBy, TargetingConditions.m_148352_()) && tameAnimal.m_7757_(ownerLastHurtBy, owner);
	}

	@Override
	public void m_8056_() {
		f_26135_.m_6710_(ownerLastHurtBy);
		LivingEntity owner = tameAnimal.m_269323_();
		if (owner != null)
			timestamp = owner.m_21213_();
		super.m_8056_();
	}
}

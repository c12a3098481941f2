// Stand-in of net.minecraftforge.items.wrapper.EntityHandsInvWrapper (Forge 47): main hand and off hand.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class EntityHandsInvWrapper extends EntityEquipmentInvWrapper {
	public EntityHandsInvWrapper(LivingEntity entity) {
		super(entity, EquipmentSlot.Type.HAND);
	}
}

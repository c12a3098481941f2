// Stand-in of net.minecraftforge.items.wrapper.EntityArmorInvWrapper (Forge 47): feet, legs, chest, head.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class EntityArmorInvWrapper extends EntityEquipmentInvWrapper {
	public EntityArmorInvWrapper(LivingEntity entity) {
		super(entity, EquipmentSlot.Type.ARMOR);
	}
}

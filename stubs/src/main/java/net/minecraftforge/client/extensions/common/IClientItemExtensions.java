// Stand-in of net.minecraftforge.client.extensions.common.IClientItemExtensions (Forge 47): only the members the mod calls.
package net.minecraftforge.client.extensions.common;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
	IClientItemExtensions DEFAULT = new IClientItemExtensions() {
	};

	/** The extensions the stack's item gives in Item.initializeClient, else DEFAULT. */
	static IClientItemExtensions of(ItemStack stack) {
		AtomicReference<IClientItemExtensions> found = new AtomicReference<>(DEFAULT);
		stack.m_41720_().initializeClient(found::set);
		return found.get();
	}

	default HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
		return original;
	}
}

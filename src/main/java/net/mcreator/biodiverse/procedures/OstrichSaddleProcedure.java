/*
 * For an OstrichEntity that fails m_6162_, reads slot 1 of its ITEM_HANDLER capability and sets
 * the texture to "ostrichsaddle" when that item is Items.f_42450_, and to "ostrich" otherwise.
 */
package net.mcreator.biodiverse.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.mcreator.biodiverse.entity.OstrichEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class OstrichSaddleProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof OstrichEntity && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_6162_() : false))) {
			// The lambda below cannot assign a local variable, so it writes through this
			// reference. If the capability is absent, the ItemStack.f_41583_ default stays and the
			// texture becomes "ostrich".
			AtomicReference<ItemStack> saddleSlot = new AtomicReference<ItemStack>(ItemStack.f_41583_);
			// Slot 1 is the only slot read, and the stored value is what m_41777_ returns for it.
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> saddleSlot.set(capability.getStackInSlot(1).m_41777_()));
			if ((saddleSlot.get()).m_41720_() == Items.f_42450_) {
				if (entity instanceof OstrichEntity) {
					((OstrichEntity) entity).setTexture(("ostrichsaddle"));
				}
			} else {
				if (entity instanceof OstrichEntity) {
					((OstrichEntity) entity).setTexture(("ostrich"));
				}
			}
		}
	}
}

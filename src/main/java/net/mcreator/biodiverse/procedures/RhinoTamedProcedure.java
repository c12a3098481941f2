/*
 * Reads a copy of item-handler slot 1 of the entity and calls m_8127_ on the source entity unless
 * that slot's item is Items.f_42450_. A null entity or source does nothing.
 */
package net.mcreator.biodiverse.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class RhinoTamedProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (new Object() {
			public ItemStack getItemStack(int sltid, Entity entity) {
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
				// With no item-handler capability, the default ItemStack.f_41583_ is compared
				// instead. The call then runs unless that default's item is Items.f_42450_.
				entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
					_retval.set(capability.getStackInSlot(sltid).m_41777_());
				});
				return _retval.get();
			}
		}.getItemStack(1, (entity)).m_41720_() != Items.f_42450_) {
			sourceentity.m_8127_();
		}
	}
}

/*
 * Reads a copy of the stack in item-handler slot 1 of the entity and, if that stack's item differs
 * from the item of ItemStack.f_41583_, calls m_20329_ on the source entity with the entity as its
 * argument; a null entity or source does nothing.
 */
package net.mcreator.biodiverse.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class OstrichTamedProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (new Object() {
			public ItemStack getItemStack(int sltid, Entity entity) {
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
				// When the entity offers no item-handler capability, ifPresent never runs and the
				// default f_41583_ is returned, so the item comparison matches and nothing is
				// called. The AtomicReference is there because the lambda can only write to an
				// effectively final holder.
				entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
					_retval.set(capability.getStackInSlot(sltid).m_41777_());
				});
				return _retval.get();
			}
		}.getItemStack(1, (entity)).m_41720_() != (ItemStack.f_41583_).m_41720_()) {
			sourceentity.m_20329_(entity);
		}
	}
}

// Stand-in of net.minecraftforge.items.IItemHandlerModifiable (Forge 47).
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
	void setStackInSlot(int slot, ItemStack stack);
}

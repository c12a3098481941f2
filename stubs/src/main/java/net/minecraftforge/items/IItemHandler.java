// Stand-in of net.minecraftforge.items.IItemHandler (Forge 47): an inventory seen as slots.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
	int getSlots();

	ItemStack getStackInSlot(int slot);

	/** Returns the remainder that did not fit; simulate leaves the handler unchanged. */
	ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

	/** Returns what was (or would be) taken out. */
	ItemStack extractItem(int slot, int amount, boolean simulate);

	int getSlotLimit(int slot);

	boolean isItemValid(int slot, ItemStack stack);
}

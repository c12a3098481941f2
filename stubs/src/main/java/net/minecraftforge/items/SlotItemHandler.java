// Stand-in of net.minecraftforge.items.SlotItemHandler (Forge 47): a menu slot backed by an item handler slot.
package net.minecraftforge.items;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike Forge, whose SlotItemHandler also overrides mayPickup and remove to go through
 * extractItem, this stub leaves both to Slot, which acts on the empty container.
 */
public class SlotItemHandler extends Slot {
	private static final Container EMPTY = new SimpleContainer(0);
	private final IItemHandler itemHandler;
	private final int index;

	public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
		super(EMPTY, index, xPosition, yPosition);
		this.itemHandler = itemHandler;
		this.index = index;
	}

	@Override
	public boolean m_5857_(ItemStack stack) {
		return !stack.m_41619_() && itemHandler.isItemValid(index, stack);
	}

	@Override
	public ItemStack m_7993_() {
		return itemHandler.getStackInSlot(index);
	}

	@Override
	public void m_5852_(ItemStack stack) {
		((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
		m_6654_();
	}

	@Override
	public int m_6641_() {
		return itemHandler.getSlotLimit(index);
	}

	@Override
	public int m_5866_(ItemStack stack) {
		ItemStack maxAdd = stack.m_41777_();
		maxAdd.m_41764_(stack.m_41741_());
		ItemStack current = itemHandler.getStackInSlot(index);
		if (itemHandler instanceof IItemHandlerModifiable handler) {
			handler.setStackInSlot(index, ItemStack.f_41583_);
			ItemStack remainder = handler.insertItem(index, maxAdd, true);
			handler.setStackInSlot(index, current);
			return stack.m_41741_() - remainder.m_41613_();
		}
		ItemStack remainder = itemHandler.insertItem(index, maxAdd, true);
		return current.m_41613_() + stack.m_41741_() - remainder.m_41613_();
	}
}

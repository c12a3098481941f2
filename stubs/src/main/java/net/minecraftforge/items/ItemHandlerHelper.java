// Stand-in of net.minecraftforge.items.ItemHandlerHelper (Forge 47): the insert/extract rules the item handlers share.
package net.minecraftforge.items;

import java.util.Objects;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
	public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
		return !a.m_41619_() && a.m_41720_() == b.m_41720_() && Objects.equals(a.m_41783_(), b.m_41783_());
	}

	public static ItemStack copyStackWithSize(ItemStack stack, int size) {
		if (size == 0)
			return ItemStack.f_41583_;
		ItemStack copy = stack.m_41777_();
		copy.m_41764_(size);
		return copy;
	}

	/** Puts the stack into the player's inventory; what does not fit is dropped at the player. */
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		if (stack.m_41619_() || player.m_150109_().m_36054_(stack) && stack.m_41619_())
			return;
		player.m_9236_().m_7967_(new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), stack));
	}

	/** Host: inserts into one modifiable slot holding at most limit items; returns the remainder. */
	public static ItemStack insert(IItemHandlerModifiable handler, int slot, ItemStack stack, boolean simulate, int limit) {
		if (stack.m_41619_() || !handler.isItemValid(slot, stack))
			return stack;
		ItemStack existing = handler.getStackInSlot(slot);
		limit = Math.min(limit, stack.m_41741_());
		if (!existing.m_41619_()) {
			if (!canItemStacksStack(stack, existing))
				return stack;
			limit -= existing.m_41613_();
		}
		if (limit <= 0)
			return stack;
		boolean reachedLimit = stack.m_41613_() > limit;
		if (!simulate) {
			if (existing.m_41619_())
				handler.setStackInSlot(slot, reachedLimit ? copyStackWithSize(stack, limit) : stack);
			else
				handler.setStackInSlot(slot, copyStackWithSize(existing, existing.m_41613_() + (reachedLimit ? limit : stack.m_41613_())));
		}
		return reachedLimit ? copyStackWithSize(stack, stack.m_41613_() - limit) : ItemStack.f_41583_;
	}

	/** Host: takes up to amount out of one modifiable slot; returns what was taken. */
	public static ItemStack extract(IItemHandlerModifiable handler, int slot, int amount, boolean simulate) {
		ItemStack existing = handler.getStackInSlot(slot);
		if (amount == 0 || existing.m_41619_())
			return ItemStack.f_41583_;
		int toExtract = Math.min(amount, existing.m_41741_());
		if (existing.m_41613_() <= toExtract) {
			if (!simulate)
				handler.setStackInSlot(slot, ItemStack.f_41583_);
			return simulate ? existing.m_41777_() : existing;
		}
		if (!simulate)
			handler.setStackInSlot(slot, copyStackWithSize(existing, existing.m_41613_() - toExtract));
		return copyStackWithSize(existing, toExtract);
	}
}

// Stand-in of net.minecraft.world.SimpleContainer (Minecraft 1.20.1): a plain list of slots.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final NonNullList<ItemStack> items;

	public SimpleContainer(int size) {
		this.items = NonNullList.m_122780_(size, ItemStack.f_41583_);
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_;
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		// Unlike vanilla, counts above the stack limit are not clamped.
		items.set(slot, stack);
		m_6596_();
	}

	@Override
	public void m_6596_() {
	}
}

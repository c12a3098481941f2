// Stand-in of net.minecraft.world.entity.player.Inventory (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
	public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
	public final List<ItemStack> f_35976_ = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
	public int f_35977_;
	public final Player f_35978_;

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	public ItemStack m_36056_() {
		return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
	}

	private List<ItemStack> listOf(int slot) {
		return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_;
	}

	private int indexOf(int slot) {
		return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return slot < 0 || slot >= 41 ? ItemStack.f_41583_ : listOf(slot).get(indexOf(slot));
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		listOf(slot).set(indexOf(slot), stack);
	}

	@Override
	public void m_6596_() {
	}

	public int m_36050_() {
		for (int i = 0; i < f_35974_.size(); i++)
			if (f_35974_.get(i).m_41619_())
				return i;
		return -1;
	}

	/** Ticks every stack (inventoryTick with its slot and whether it is the selected one), then the worn armour (onArmorTick). */
	public void m_36068_() {
		List<List<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
		for (List<ItemStack> list : compartments)
			for (int i = 0; i < list.size(); i++)
				if (!list.get(i).m_41619_())
					list.get(i).m_41666_(f_35978_.m_9236_(), f_35978_, i, f_35977_ == i);
		for (ItemStack armor : f_35975_)
			if (!armor.m_41619_())
				armor.onArmorTick(f_35978_.m_9236_(), f_35978_);
	}

	/** Merges into matching stacks (selected slot, offhand, then main), then the first free main slot. */
	public boolean m_36054_(ItemStack stack) {
		if (stack.m_41619_())
			return false;
		int before = stack.m_41613_();
		List<Integer> order = new ArrayList<>();
		order.add(f_35977_);
		order.add(40);
		for (int i = 0; i < 36; i++)
			order.add(i);
		for (int slot : order) {
			ItemStack s = m_8020_(slot);
			int max = Math.min(s.m_41741_(), 64);
			if (!s.m_41619_() && ItemStack.m_150942_(s, stack) && s.m_41613_() < max) {
				int move = Math.min(stack.m_41613_(), max - s.m_41613_());
				s.m_41769_(move);
				stack.m_41774_(move);
				if (stack.m_41619_())
					return true;
			}
		}
		int free = m_36050_();
		if (free >= 0) {
			// The whole stack goes into one free slot even past its maximum size, while Minecraft
			// fills free slots only up to the stack limit and continues with the rest.
			f_35974_.set(free, stack.m_41777_());
			stack.m_41764_(0);
			return true;
		}
		if (f_35978_.m_150110_().f_35937_) {
			stack.m_41764_(0);
			return true;
		}
		return stack.m_41613_() < before;
	}
}

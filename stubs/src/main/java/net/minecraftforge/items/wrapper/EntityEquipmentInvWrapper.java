// Stand-in of net.minecraftforge.items.wrapper.EntityEquipmentInvWrapper (Forge 47): a living entity's equipment slots of one type.
package net.minecraftforge.items.wrapper;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

public abstract class EntityEquipmentInvWrapper implements IItemHandlerModifiable {
	protected final LivingEntity entity;
	protected final List<EquipmentSlot> slots;

	public EntityEquipmentInvWrapper(LivingEntity entity, EquipmentSlot.Type slotType) {
		this.entity = entity;
		this.slots = Arrays.stream(EquipmentSlot.values()).filter(s -> s.m_20743_() == slotType).sorted(Comparator.comparingInt(EquipmentSlot::m_20749_)).toList();
	}

	@Override
	public int getSlots() {
		return slots.size();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		// An out-of-range slot fails here in the list lookup with IndexOutOfBoundsException; Forge
		// checks the index first and throws a RuntimeException naming the valid range.
		return entity.m_6844_(slots.get(slot));
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		entity.m_8061_(slots.get(slot), stack);
	}

	/** Armour slots hold one item, hands a full stack. */
	@Override
	public int getSlotLimit(int slot) {
		return slots.get(slot).m_20743_() == EquipmentSlot.Type.ARMOR ? 1 : 64;
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return true;
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		return ItemHandlerHelper.insert(this, slot, stack, simulate, getSlotLimit(slot));
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		return ItemHandlerHelper.extract(this, slot, amount, simulate);
	}
}

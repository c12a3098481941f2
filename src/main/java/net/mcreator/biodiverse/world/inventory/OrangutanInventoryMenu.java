/*
 * Builds the menu for an orangutan's two item slots placed above the player's 36 inventory slots.
 * The constructor reads a block position, a discarded byte and an entity id from the buffer. It
 * looks the id up in the player's level and wraps that entity's item handler when the entity has
 * one, or else uses a fresh two-slot handler. Menu indexes 0–1 are the animal's, 2–28 the main
 * inventory and 29–37 the hotbar, and the transfer method moves stacks across that split.
 */
package net.mcreator.biodiverse.world.inventory;

import java.util.HashMap;

import net.mcreator.biodiverse.init.BiodiverseModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class OrangutanInventoryMenu extends AbstractContainerMenu {
	public static final HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private IItemHandler internal = new ItemStackHandler(2);
	private Entity boundEntity = null;

	public OrangutanInventoryMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(BiodiverseModMenus.ORANGUTAN_INVENTORY.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		// Read in the order OrangutanEntity writes: player block pos, a byte, the orangutan's id.
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
			// Read only to step past it; without it the id would be read from the wrong bytes.
			extraData.readByte();
			this.boundEntity = this.world.m_6815_(extraData.m_130242_());
			if (this.boundEntity != null)
				this.boundEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> this.internal = capability);
		}
		// These slots are built after the lookup so they wrap the entity's handler, not the
		// default one; with a null buffer, an unknown id or no capability, they hold items in the
		// detached handler.
		this.m_38897_(new SlotItemHandler(internal, 0, 8, 18));
		this.m_38897_(new SlotItemHandler(internal, 1, 8, 36));
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				this.m_38897_(new Slot(inv, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
		for (int col = 0; col < 9; col++)
			this.m_38897_(new Slot(inv, col, 8 + col * 18, 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		return this.boundEntity != null && this.boundEntity.m_6084_();
	}

	/**
	 * From index 0 or 1 a stack tries menu slots 2–37, and from any other index it tries slots
	 * 0–1. The untouched copy is returned, or the empty stack when nothing moved.
	 */
	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		ItemStack itemstack = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(index);
		if (slot.m_6657_()) {
			ItemStack itemstack1 = slot.m_7993_();
			itemstack = itemstack1.m_41777_();
			if (index < 2) {
				if (!this.m_38903_(itemstack1, 2, this.f_38839_.size(), true))
					return ItemStack.f_41583_;
			} else if (!this.m_38903_(itemstack1, 0, 2, true)) {
				return ItemStack.f_41583_;
			}
			if (itemstack1.m_41619_())
				slot.m_5852_(ItemStack.f_41583_);
			else
				slot.m_6654_();
		}
		return itemstack;
	}
}

package net.mcreator.biodiverse.item;

import net.mcreator.biodiverse.procedures.ExtendReachProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * While a claw is carried, ExtendReachProcedure sets the carrier's reach from what is in the off
 * hand.
 */
public class CrabClawItem extends Item {
	public CrabClawItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		ExtendReachProcedure.execute(entity);
	}
}

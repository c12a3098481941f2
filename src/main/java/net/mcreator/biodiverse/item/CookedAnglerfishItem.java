/*
 * Food item that runs AnglerfishEatenProcedure on whatever living entity finishes eating it, after
 * the normal finish step.
 */
package net.mcreator.biodiverse.item;

import net.mcreator.biodiverse.procedures.AnglerfishEatenProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Food item whose eaten hook runs AnglerfishEatenProcedure, as the raw anglerfish runs its own.
 */
public class CookedAnglerfishItem extends Item {
	public CookedAnglerfishItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON).m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.6f).m_38757_().m_38767_()));
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		// The parent finish step runs first. Its returned stack is kept and handed back unchanged
		// once the procedure has run on the eater.
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		// The procedure receives only the eater, not the stack or the level.
		AnglerfishEatenProcedure.execute(entity);
		return retval;
	}
}

/*
 * A stackable food item like the raw anglerfish but with different food numbers; once the base use
 * finishes it hands the eater to RawFoodEatenProcedure and returns the base result.
 */
package net.mcreator.biodiverse.item;

import net.mcreator.biodiverse.procedures.RawFoodEatenProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class RawFlightlessBirdItem extends Item {
	public RawFlightlessBirdItem() {
		// The food builder gets 4 and 0.2f and one flag call fewer than the raw anglerfish item
		// before build.
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON).m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.2f).m_38757_().m_38767_()));
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		// This runs after super, so the stack the base call returns is already settled.
		RawFoodEatenProcedure.execute(entity);
		return retval;
	}
}

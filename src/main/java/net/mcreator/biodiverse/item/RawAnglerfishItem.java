/*
 * A stackable food item whose eating hook lets the base item finish the use first, then passes the
 * eater to RawAnglerfishEatenProcedure and returns the stack the base call produced.
 */
package net.mcreator.biodiverse.item;

import net.mcreator.biodiverse.procedures.RawAnglerfishEatenProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class RawAnglerfishItem extends Item {
	public RawAnglerfishItem() {
		// Stacks to 64. The food builder gets 1 and 0.1f plus two flag calls before build, where
		// the flightless bird meat gets 4 and 0.2f.
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON).m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0.1f).m_38765_().m_38757_().m_38767_()));
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		// The base call runs first, so the procedure only sees the eater once the normal use is
		// done.
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		RawAnglerfishEatenProcedure.execute(entity);
		return retval;
	}
}

// Stand-in of net.minecraft.world.food.FoodData (Minecraft 1.20.1): a player's food level and saturation.
package net.minecraft.world.food;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;

	public void m_38707_(int nutrition, float saturationModifier) {
		this.foodLevel = Math.min(nutrition + foodLevel, 20);
		this.saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel);
	}

	/** Forge: the stack's (entity-aware) food values, if the item is food. */
	public void eat(Item item, ItemStack stack, @Nullable LivingEntity entity) {
		FoodProperties food = stack.getFoodProperties(entity);
		if (item.m_41472_() && food != null)
			m_38707_(food.m_38744_(), food.m_38745_());
	}

	public int m_38702_() {
		return foodLevel;
	}

	public void m_38705_(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public boolean m_38721_() {
		return foodLevel < 20;
	}
}

// Stand-in of net.minecraft.world.item.crafting.Ingredient (Minecraft 1.20.1): a set of items a stack is tested against.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
	private final List<Item> items;

	private Ingredient(List<Item> items) {
		this.items = items;
	}

	public static Ingredient m_43929_(ItemLike... items) {
		return new Ingredient(java.util.Arrays.stream(items).map(ItemLike::m_5456_).toList());
	}

	@Override
	public boolean test(@Nullable ItemStack stack) {
		// An empty stack never passes here, while Minecraft's empty ingredient accepts an empty
		// stack.
		return stack != null && !stack.m_41619_() && items.contains(stack.m_41720_());
	}
}

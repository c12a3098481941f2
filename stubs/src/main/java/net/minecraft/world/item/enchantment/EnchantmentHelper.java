// Stand-in of net.minecraft.world.item.enchantment.EnchantmentHelper (Minecraft 1.20.1): only the members the mod calls.
// The stand-in has no enchantments, so no stack carries the curse of vanishing.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	public static boolean m_44924_(ItemStack stack) {
		return false;
	}
}

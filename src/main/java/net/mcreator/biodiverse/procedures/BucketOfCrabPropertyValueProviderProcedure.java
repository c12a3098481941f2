/*
 * Returns the crab variant stored on a bucket stack as 1 to 7; it returns 1 when the first check
 * fails or the stored value is outside that range.
 */
package net.mcreator.biodiverse.procedures;

import net.minecraft.world.item.ItemStack;

public class BucketOfCrabPropertyValueProviderProcedure {
	public static double execute(ItemStack itemstack) {
		if (!itemstack.m_41782_())
			return 1;
		double nbtVariant = itemstack.m_41784_().m_128459_("variant");
		if (nbtVariant >= 1 && nbtVariant <= 7) {
			return nbtVariant;
		}
		return 1;
	}
}

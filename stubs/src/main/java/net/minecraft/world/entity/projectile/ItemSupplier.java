// Stand-in of net.minecraft.world.entity.projectile.ItemSupplier (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

public interface ItemSupplier {
	ItemStack m_7846_();
}

// Stand-in of net.minecraft.client.gui.screens.inventory.MenuAccess (Minecraft 1.20.1).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuAccess<T extends AbstractContainerMenu> {
	T m_6262_();
}

// Stand-in of net.minecraft.world.MenuProvider (Minecraft 1.20.1; MenuConstructor folded in): only the members the mod calls.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
	Component m_5446_();

	@Nullable
	AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player);
}

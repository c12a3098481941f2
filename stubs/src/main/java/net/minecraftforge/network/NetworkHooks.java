// Stand-in of net.minecraftforge.network.NetworkHooks (Forge 47): only the members the mod calls.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
	private static int containerCounter;

	public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
		return new PlayMessages.SpawnEntity(entity);
	}

	/**
	 * Opens a menu: the server menu comes from the provider and becomes the player's open menu; the client menu is
	 * built by the menu type from a copy of the extra data, becomes the local player's open menu, and its bound
	 * screen (if any) is opened.
	 */
	public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
		containerCounter = containerCounter % 100 + 1;
		int windowId = containerCounter;
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
		extraDataWriter.accept(extraData);
		AbstractContainerMenu menu = containerSupplier.m_7208_(windowId, player.m_150109_(), player);
		if (menu == null)
			return;
		player.f_36096_ = menu;
		openClientScreen(menu.m_6772_(), windowId, new FriendlyByteBuf(extraData.copy()), containerSupplier);
	}

	private static <T extends AbstractContainerMenu> void openClientScreen(MenuType<T> type, int windowId, FriendlyByteBuf extraData, MenuProvider provider) {
		Minecraft minecraft = Minecraft.m_91087_();
		LocalPlayer local = minecraft.f_91074_;
		if (local == null)
			return;
		T clientMenu = type.create(windowId, local.m_150109_(), extraData);
		local.f_36096_ = clientMenu;
		MenuScreens.getScreenFactory(type, minecraft, windowId, provider.m_5446_()).ifPresent(factory -> minecraft.m_91152_((Screen) factory.m_96214_(clientMenu, local.m_150109_(), provider.m_5446_())));
	}
}

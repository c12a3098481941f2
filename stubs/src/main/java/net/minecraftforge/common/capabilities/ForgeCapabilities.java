// Stand-in of net.minecraftforge.common.capabilities.ForgeCapabilities (Forge 47): only the members the mod calls.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.items.IItemHandler;

public class ForgeCapabilities {
	public static final Capability<IItemHandler> ITEM_HANDLER = new Capability<>("IItemHandler");
}

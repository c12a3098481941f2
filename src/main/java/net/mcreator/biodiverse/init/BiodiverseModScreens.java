/*
 * During client setup, links each of the four creature inventory menu types from
 * BiodiverseModMenus to its screen class's constructor by passing both to MenuScreens.m_96206_.
 */
package net.mcreator.biodiverse.init;

import net.mcreator.biodiverse.client.gui.LionInventoryScreen;
import net.mcreator.biodiverse.client.gui.OrangutanInventoryScreen;
import net.mcreator.biodiverse.client.gui.OstrichInventoryScreen;
import net.mcreator.biodiverse.client.gui.RhinoInventoryScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BiodiverseModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork runs these calls on the main thread after the parallel setup phase, because
		// they write to the MenuScreens table that all mods share.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(BiodiverseModMenus.RHINO_INVENTORY.get(), RhinoInventoryScreen::new);
			MenuScreens.m_96206_(BiodiverseModMenus.OSTRICH_INVENTORY.get(), OstrichInventoryScreen::new);
			MenuScreens.m_96206_(BiodiverseModMenus.ORANGUTAN_INVENTORY.get(), OrangutanInventoryScreen::new);
			MenuScreens.m_96206_(BiodiverseModMenus.LION_INVENTORY.get(), LionInventoryScreen::new);
		});
	}
}

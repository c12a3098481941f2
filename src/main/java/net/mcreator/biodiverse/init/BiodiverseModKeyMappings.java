/*
 * Defines the client-only rhino charge key and reports each change in its state twice: once to the
 * server as a RhinoChargeMessage packet, and once to the local player through
 * RhinoChargeMessage.pressAction. The key is registered on the mod bus. A tick listener on the
 * game bus calls m_90859_ on the key whenever Minecraft.m_91087_().f_91080_ is null.
 */
package net.mcreator.biodiverse.init;

import net.mcreator.biodiverse.BiodiverseMod;
import net.mcreator.biodiverse.network.RhinoChargeMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BiodiverseModKeyMappings {
	public static final KeyMapping RHINO_CHARGE = new KeyMapping("key.biodiverse.rhino_charge", 32, "key.categories.movement") {
		// Last state seen by this key, so only a change of state sends messages; repeated calls
		// with the same state do nothing.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// On a press, action 0 goes out with a zero duration, and the press time is stored for
			// the matching release.
			if (isDownOld != isDown && isDown) {
				BiodiverseMod.PACKET_HANDLER.sendToServer(new RhinoChargeMessage(0, 0));
				RhinoChargeMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				RHINO_CHARGE_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// Held time in milliseconds; pressed at 1000 and released at 1750 gives 750, sent
				// with action 1.
				int dt = (int) (System.currentTimeMillis() - RHINO_CHARGE_LASTPRESS);
				BiodiverseMod.PACKET_HANDLER.sendToServer(new RhinoChargeMessage(1, dt));
				RhinoChargeMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Shared between press and release: written on each press, read on the next release.
	 */
	private static long RHINO_CHARGE_LASTPRESS = 0;

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(RHINO_CHARGE);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (Minecraft.m_91087_().f_91080_ == null) {
				RHINO_CHARGE.m_90859_();
			}
		}
	}
}

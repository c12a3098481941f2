/*
 * A network message carrying one key event for the rhino charge as two ints, written and read in
 * the same order. On arrival it is handled on the main thread of the receiving side. It is
 * registered with the mod's channel during common setup.
 */
package net.mcreator.biodiverse.network;

import java.util.function.Supplier;

import net.mcreator.biodiverse.BiodiverseMod;
import net.mcreator.biodiverse.procedures.RhinoChargeOnKeyPressedProcedure;
import net.mcreator.biodiverse.procedures.RhinoChargeOnKeyReleasedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RhinoChargeMessage {
	int type, pressedms;

	public RhinoChargeMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Must read in the order buffer writes: type first, then pressedms.
	 */
	public RhinoChargeMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(RhinoChargeMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	/**
	 * Forge runs this off the main thread, so the procedure call is queued with enqueueWork. On
	 * the server, getSender is the player who sent the message.
	 */
	public static void handler(RhinoChargeMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		// Marks the packet as handled, so Forge does not report it as unhandled.
		context.setPacketHandled(true);
	}

	/**
	 * Type 0 is the key going down, type 1 the key coming up. The player may be null (no local
	 * player on the client); the procedures then do nothing.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		if (type == 0) {
			RhinoChargeOnKeyPressedProcedure.execute(entity);
		}
		// Any type other than 0 or 1 runs neither procedure.
		if (type == 1) {
			RhinoChargeOnKeyReleasedProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered with buffer as the encoder, the buffer-reading constructor as the decoder,
		// and handler.
		BiodiverseMod.addNetworkMessage(RhinoChargeMessage.class, RhinoChargeMessage::buffer, RhinoChargeMessage::new, RhinoChargeMessage::handler);
	}
}

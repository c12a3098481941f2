// Stand-in of net.minecraftforge.network.simple.SimpleChannel (Forge 47): messages are encoded, decoded and handled within the host.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.HostLauncher;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
	private record Handler<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
	}

	private final ResourceLocation name;
	private final Map<Class<?>, Handler<?>> handlers = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		if (handlers.values().stream().anyMatch(h -> h.index == index))
			throw new IllegalArgumentException("Duplicate message index " + index + " on channel " + name);
		handlers.put(messageType, new Handler<>(index, encoder, decoder, messageConsumer));
	}

	/** Sends the message from the client to the server: encodes, decodes, and handles it with the connected player as sender. */
	public <M> void sendToServer(M message) {
		@SuppressWarnings("unchecked")
		Handler<M> handler = (Handler<M>) handlers.get(message.getClass());
		if (handler == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
		// Forge sends the encoded message over the connection and the server handles it later;
		// here it round-trips through one buffer and its handler runs before sendToServer returns.
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		handler.encoder.accept(message, buffer);
		M received = handler.decoder.apply(buffer);
		NetworkEvent.Context context = new NetworkEvent.Context(HostLauncher.player());
		handler.consumer.accept(received, () -> context);
	}
}

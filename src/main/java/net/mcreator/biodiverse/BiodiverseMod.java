/*
 * Sets the mod up at load time. The constructor registers this instance for server ticks on the
 * Forge game bus and attaches each deferred registry to the mod bus. The class also owns a static
 * network channel whose message IDs are handed out in call order by addNetworkMessage. It also
 * keeps a static delayed-task queue: queueServerWork adds a task with a tick count, and the
 * server-tick handler counts every queued task down once per tick and runs the ones that reach
 * zero.
 */
package net.mcreator.biodiverse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.mcreator.biodiverse.init.BiodiverseModBlockEntities;
import net.mcreator.biodiverse.init.BiodiverseModBlocks;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.mcreator.biodiverse.init.BiodiverseModMenus;
import net.mcreator.biodiverse.init.BiodiverseModMobEffects;
import net.mcreator.biodiverse.init.BiodiverseModParticleTypes;
import net.mcreator.biodiverse.init.BiodiverseModSounds;
import net.mcreator.biodiverse.init.BiodiverseModTabs;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("biodiverse")
public class BiodiverseMod {
	public static final Logger LOGGER = LogManager.getLogger(BiodiverseMod.class);
	public static final String MODID = "biodiverse";

	public BiodiverseMod() {
		// The server-tick handler below is an instance method, so this object is registered.
		MinecraftForge.EVENT_BUS.register(this);
		// Deferred registries create their entries only when attached to this mod-specific bus, so
		// each must be registered here during construction.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		BiodiverseModSounds.REGISTRY.register(bus);
		BiodiverseModBlocks.REGISTRY.register(bus);
		BiodiverseModBlockEntities.REGISTRY.register(bus);
		BiodiverseModItems.REGISTRY.register(bus);
		BiodiverseModEntities.REGISTRY.register(bus);
		BiodiverseModTabs.REGISTRY.register(bus);
		BiodiverseModMobEffects.REGISTRY.register(bus);
		BiodiverseModParticleTypes.REGISTRY.register(bus);
		BiodiverseModMenus.REGISTRY.register(bus);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both predicates accept a remote side only when its version string equals PROTOCOL_VERSION,
	 * so changing that string makes peers with the old value incompatible.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * IDs follow registration order, so client and server must register the same message types in
	 * the same order or an ID will decode as the wrong type.
	 */
	private static int messageID = 0;

	/**
	 * The first call gets ID 0, the second ID 1, and so on; the counter moves on only after the
	 * message is registered.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	/**
	 * A task waiting in the server work queue with the ticks it still has to wait.
	 */
	private static class QueuedWork {
		private final Runnable action;
		private int ticksLeft;

		private QueuedWork(Runnable action, int ticksLeft) {
			this.action = action;
			this.ticksLeft = ticksLeft;
		}
	}

	// Concurrent, so a task that queues another task while it runs does not break the drain below.
	private static final Queue<QueuedWork> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * The task runs at the end of the tick-th server tick from now: tick 3 runs at the third tick
	 * end, and 0 or a negative value runs at the next one.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new QueuedWork(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Counting down only in the END phase makes each task lose exactly one tick per server
		// tick instead of two.
		if (event.phase == TickEvent.Phase.END) {
			// Due tasks are taken out first and run afterwards; tasks they queue wait from the next tick.
			List<Runnable> due = new ArrayList<>();
			for (Iterator<QueuedWork> it = workQueue.iterator(); it.hasNext();) {
				QueuedWork work = it.next();
				// Pre-decrement then compare: ticksLeft 1 becomes 0 and is due now, while 2
				// becomes 1 and waits one more tick.
				if (--work.ticksLeft <= 0) {
					it.remove();
					due.add(work.action);
				}
			}
			due.forEach(Runnable::run);
		}
	}
}

// Stand-in of net.minecraftforge.eventbus.api.IEventBus (Forge 47): only the members the mod calls.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** A Class: its static @SubscribeEvent methods; any other object: its instance @SubscribeEvent methods. */
	void register(Object target);

	/** Calls every listener whose event type the event is, in registration order; true if the event ends canceled. */
	boolean post(Event event);
}

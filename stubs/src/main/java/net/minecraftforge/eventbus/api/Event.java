// Stand-in of net.minecraftforge.eventbus.api.Event (Forge 47): the base of every event.
package net.minecraftforge.eventbus.api;

public class Event {
	private boolean canceled;

	public boolean isCanceled() {
		return canceled;
	}
}

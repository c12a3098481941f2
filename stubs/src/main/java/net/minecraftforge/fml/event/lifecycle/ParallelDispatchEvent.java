// Stand-in of net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent (Forge 47): a setup event whose enqueued work runs after its listeners.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
	private final List<Runnable> work = new ArrayList<>();

	public CompletableFuture<Void> enqueueWork(Runnable task) {
		CompletableFuture<Void> done = new CompletableFuture<>();
		work.add(() -> {
			task.run();
			done.complete(null);
		});
		return done;
	}

	/** Host: runs the enqueued work in order, on the calling (main) thread. */
	public void runEnqueuedWork() {
		work.forEach(Runnable::run);
		work.clear();
	}
}

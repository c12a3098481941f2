// Stand-in of net.minecraftforge.eventbus.EventBus (Forge 47): listeners found by @SubscribeEvent, dispatched by event type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(Object target, Method method, Class<?> eventType, boolean receiveCanceled) {
	}

	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	@Override
	public void register(Object target) {
		// Registering one target twice adds its listeners twice in this stub, unlike Forge, which
		// ignores the repeat.
		boolean isClass = target instanceof Class<?>;
		Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
		for (Method method : clazz.getMethods()) {
			SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
			if (subscribe == null || Modifier.isStatic(method.getModifiers()) != isClass)
				continue;
			Class<?>[] params = method.getParameterTypes();
			if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
				throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but requires " + params.length + " arguments. Event handler methods must require a single argument of an Event subtype.");
			method.setAccessible(true);
			listeners.add(new Listener(isClass ? null : target, method, params[0], subscribe.receiveCanceled()));
		}
	}

	@Override
	public boolean post(Event event) {
		// Listeners run in registration order only; Forge orders them by priority first.
		for (Listener listener : listeners) {
			if (!listener.eventType.isInstance(event) || event.isCanceled() && !listener.receiveCanceled)
				continue;
			try {
				listener.method.invoke(listener.target, event);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			} catch (InvocationTargetException e) {
				if (e.getCause() instanceof RuntimeException r)
					throw r;
				if (e.getCause() instanceof Error err)
					throw err;
				throw new IllegalStateException(e.getCause());
			}
		}
		return event.isCanceled();
	}
}

// Stand-in for Forge.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

public interface IEventBus {
	<T extends Event> void addListener(Class<T> type, Consumer<T> listener);
	void post(Event event);

	// Each static @SubscribeEvent method listens for its parameter's type
	@SuppressWarnings("unchecked")
	default void register(Class<?> subscriber) {
		for (Method method : subscriber.getDeclaredMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) addListener((Class<Event>) method.getParameterTypes()[0], event -> {
				try {
					method.invoke(null, event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e.getCause());
				}
			});
		}
	}

	static IEventBus create() {
		Map<Consumer<Event>, Class<?>> listeners = new LinkedHashMap<>();
		return new IEventBus() {
			public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) { listeners.put(event -> listener.accept(type.cast(event)), type); }
			// Every listener whose type fits runs in the order added, with no priorities or
			// cancelling as in Forge, and nothing is returned.
			public void post(Event event) { new ArrayList<>(listeners.keySet()).forEach(l -> { if (listeners.get(l).isInstance(event)) l.accept(event); }); }
		};
	}
}

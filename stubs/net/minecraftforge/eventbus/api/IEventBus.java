// Stand-in for Forge 47's event bus: a class here, not an interface.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(event -> {
            if (type.isInstance(event))
                listener.accept(type.cast(event));
        });
    }

    /** Subscribes the class's static @SubscribeEvent methods to the event type each one takes. */
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()))
                addListener(method.getParameterTypes()[0].asSubclass(Event.class), event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
    }

    /** Returns whether the event was canceled. */
    public boolean post(Event event) {
        // Listeners still run after a cancel here; Forge skips those that don't receive canceled
        // events.
        listeners.forEach(listener -> listener.accept(event));
        return event.isCanceled();
    }
}

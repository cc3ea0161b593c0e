// Stand-in for UnsafeEvents' EventBus: calls each registered listener method whose parameter takes
// the posted event, reaching private ones through the lookup the class gave EntrypointManager.
package net.mine_diver.unsafeevents;

import java.lang.invoke.MethodHandle;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.mine_diver.unsafeevents.listener.EventListener;
import net.modificationstation.stationapi.api.mod.entrypoint.EntrypointManager;

public final class EventBus {
    private final List<Map.Entry<Class<?>, MethodHandle>> listeners = new ArrayList<>();

    /**
     * Registers the static and the instance listener methods of the object's class.
     */
    public void register(Object listener) throws IllegalAccessException {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventListener.class)) {
                MethodHandle handle = EntrypointManager.lookup(listener.getClass()).unreflect(method);
                listeners.add(Map.entry(method.getParameterTypes()[0], Modifier.isStatic(method.getModifiers()) ? handle : handle.bindTo(listener)));
            }
        }
    }

    public void post(Object event) throws Throwable {
        for (Map.Entry<Class<?>, MethodHandle> listener : listeners) {
            if (listener.getKey().isInstance(event)) {
                listener.getValue().invoke(event);
            }
        }
    }
}

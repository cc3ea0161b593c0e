// Stand-in for StationAPI's EntrypointManager: keeps the lookup each listener class hands in.
package net.modificationstation.stationapi.api.mod.entrypoint;

import java.lang.invoke.MethodHandles;
import java.util.HashMap;
import java.util.Map;

public final class EntrypointManager {
    private static final Map<Class<?>, MethodHandles.Lookup> LOOKUPS = new HashMap<>();

    public static void registerLookup(MethodHandles.Lookup lookup) {
        LOOKUPS.put(lookup.lookupClass(), lookup);
    }

    public static MethodHandles.Lookup lookup(Class<?> listenerClass) {
        return LOOKUPS.getOrDefault(listenerClass, MethodHandles.publicLookup());
    }
}

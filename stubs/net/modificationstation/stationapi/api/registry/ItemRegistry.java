// Stand-in for StationAPI's ItemRegistry: the mods' items by their identifier.
package net.modificationstation.stationapi.api.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_124;
import net.modificationstation.stationapi.api.util.Identifier;

public final class ItemRegistry {
    public static final Map<Identifier, class_124> INSTANCE = new LinkedHashMap<>();
}

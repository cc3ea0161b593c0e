// Stand-in for StationAPI's ItemModelPredicateProviderRegistry: providers by item and predicate id.
package net.modificationstation.stationapi.api.client.registry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_124;
import net.modificationstation.stationapi.api.client.model.item.ItemModelPredicateProvider;
import net.modificationstation.stationapi.api.util.Identifier;

public final class ItemModelPredicateProviderRegistry {
    public static final ItemModelPredicateProviderRegistry INSTANCE = new ItemModelPredicateProviderRegistry();

    private final Map<List<Object>, ItemModelPredicateProvider> providers = new HashMap<>();

    public void register(class_124 item, Identifier id, ItemModelPredicateProvider provider) {
        providers.put(List.of(item, id), provider);
    }

    public ItemModelPredicateProvider get(class_124 item, Identifier id) {
        return providers.get(List.of(item, id));
    }
}

// Stand-in for StationAPI's ItemModelPredicateProviderRegistryEvent: posted on the client with the registry.
package net.modificationstation.stationapi.api.client.event.render.model;

import net.modificationstation.stationapi.api.client.registry.ItemModelPredicateProviderRegistry;

public class ItemModelPredicateProviderRegistryEvent {
    public final ItemModelPredicateProviderRegistry registry = ItemModelPredicateProviderRegistry.INSTANCE;
}

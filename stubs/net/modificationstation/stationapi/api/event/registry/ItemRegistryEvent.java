// Stand-in for StationAPI's ItemRegistryEvent: posted when items are registered.
package net.modificationstation.stationapi.api.event.registry;

public class ItemRegistryEvent {
}

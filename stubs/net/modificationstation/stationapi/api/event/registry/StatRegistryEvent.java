// Stand-in for StationAPI's StatRegistryEvent: posted when stats are registered.
package net.modificationstation.stationapi.api.event.registry;

public class StatRegistryEvent {
}

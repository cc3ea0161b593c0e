// Stand-in for StationAPI's ItemModelPredicateProvider: a value that an item model's overrides test.
package net.modificationstation.stationapi.api.client.model.item;

import net.minecraft.class_127;
import net.minecraft.class_14;
import net.minecraft.class_31;

public interface ItemModelPredicateProvider {
    float call(class_31 stack, class_14 world, class_127 entity, int seed);
}

// Stand-in for StationAPI's TemplateStackableFoodItem: a class_554 with a stack size, kept in the
// ItemRegistry under its Identifier.
package net.modificationstation.stationapi.api.template.item;

import net.minecraft.class_554;
import net.modificationstation.stationapi.api.registry.ItemRegistry;
import net.modificationstation.stationapi.api.util.Identifier;

public class TemplateStackableFoodItem extends class_554 {
    public TemplateStackableFoodItem(Identifier identifier, int healAmount, boolean isWolfFood, int maxStackSize) {
        super(identifier.toString(), healAmount, isWolfFood);
        this.maxCount = maxStackSize;
        ItemRegistry.INSTANCE.put(identifier, this);
    }
}

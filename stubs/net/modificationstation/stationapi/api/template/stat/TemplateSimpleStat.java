// Stand-in for StationAPI's TemplateSimpleStat: a class_542 named by an Identifier.
package net.modificationstation.stationapi.api.template.stat;

import net.minecraft.class_542;
import net.modificationstation.stationapi.api.util.Identifier;

public class TemplateSimpleStat extends class_542 {
    public TemplateSimpleStat(Identifier identifier, String name) {
        super(identifier.toString(), name);
    }
}

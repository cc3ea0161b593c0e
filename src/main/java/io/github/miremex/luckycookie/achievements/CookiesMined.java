/*
 * A TemplateSimpleStat subclass that adds only a constructor, passing the identifier and name
 * string straight to the superclass; InitListener builds the one instance.
 */
package io.github.miremex.luckycookie.achievements;

import net.modificationstation.stationapi.api.template.stat.TemplateSimpleStat;
import net.modificationstation.stationapi.api.util.Identifier;

public class CookiesMined extends TemplateSimpleStat {
    public CookiesMined(Identifier identifier, String nameString) {
        super(identifier, nameString);
    }
}

// Stand-in for the game's World (b1.7.3 class_18): it keeps the count of each item dropped in it.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_18 implements class_14 {
    public final Map<class_124, Integer> drops = new LinkedHashMap<>();
}

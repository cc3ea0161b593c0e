// Stand-in for the game's Stat (b1.7.3 class_139): an id, a name, and the list it registers in.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_139 {
    public static final List<class_139> REGISTERED = new ArrayList<>();

    public final String id;
    public final String name;

    public class_139(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public class_139 method_1676() {
        REGISTERED.add(this);
        return this;
    }
}

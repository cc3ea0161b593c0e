// Stand-in for the game's PlayerEntity (b1.7.3 class_54): name, inventory, stats and chat.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_54 extends class_127 {
    public final String field_528;
    public final class_136 field_519 = new class_136(this);
    public final Map<class_139, Integer> stats = new HashMap<>();

    public class_54(class_18 world, String name) {
        super(world);
        this.field_528 = name;
    }

    public void method_488(class_139 stat, int amount) {
        stats.merge(stat, amount, Integer::sum);
    }

    /**
     * A chat line reaches this player.
     */
    public void method_490(String line) {
        System.out.println("chat to " + field_528 + ": " + line);
    }
}

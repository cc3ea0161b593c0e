// Stand-in for the game's SimpleStat (b1.7.3 class_542).
package net.minecraft;

public class class_542 extends class_139 {
    public class_542(String id, String name) {
        super(id, name);
    }
}

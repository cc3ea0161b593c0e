// Stand-in for the game's Entity (b1.7.3 class_57): the world it is in.
package net.minecraft;

public class class_57 {
    public final class_18 world;

    public class_57(class_18 world) {
        this.world = world;
    }
}

// Stand-in for the game's StoneBlock (b1.7.3 class_21).
package net.minecraft;

public class class_21 extends class_17 {
    public class_21(class_124 drop) {
        super(drop);
    }
}

// Stand-in for the game's PlayerInventory (b1.7.3 class_136): slots, the selected one, and the tick.
package net.minecraft;

public class class_136 {
    public final class_31[] field_746 = new class_31[36];
    public int field_747;
    private final class_54 player;

    public class_136(class_54 player) {
        this.player = player;
    }

    public void method_687() {
        for (int slot = 0; slot < field_746.length; slot++) {
            class_31 stack = field_746[slot];
            if (stack != null) {
                stack.item.method_454(stack, player.world, player, slot, slot == field_747);
            }
        }
    }
}

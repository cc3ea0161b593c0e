// Stand-in for the game's ItemStack (b1.7.3 class_31): an item, a count and a damage value.
package net.minecraft;

public class class_31 {
    public final class_124 item;
    public int count;
    private int damage;

    public class_31(class_124 item, int count) {
        this.item = item;
        this.count = count;
    }

    public int method_722() {
        return damage;
    }

    public void method_710(int damage) {
        this.damage = damage;
    }
}

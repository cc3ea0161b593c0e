// Stand-in for the game's LivingEntity (b1.7.3 class_127): health, healed up to 20.
package net.minecraft;

public class class_127 extends class_57 {
    public int health = 20;

    public class_127(class_18 world) {
        super(world);
    }

    public void method_939(int amount) {
        health = Math.min(20, health + amount);
    }
}

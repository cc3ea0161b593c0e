// Stand-in for the game's FoodItem (b1.7.3 class_554).
package net.minecraft;

/**
 * Using it changes nothing here, unlike the game's FoodItem, which heals by its amount and uses
 * one up.
 */
public class class_554 extends class_124 {
    protected final int healAmount;
    private final boolean wolfFood;

    public class_554(String name, int healAmount, boolean wolfFood) {
        super(name);
        this.healAmount = healAmount;
        this.wolfFood = wolfFood;
    }

    public boolean method_1836() {
        return wolfFood;
    }
}

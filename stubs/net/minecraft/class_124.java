// Stand-in for the game's Item (b1.7.3 class_124), with the vanilla cookie.
package net.minecraft;

public class class_124 {
    public static final class_124 field_456 = new class_554("cookie", 1, false);

    private final String name;
    protected int maxCount = 64;
    protected int maxDamage;

    public class_124(String name) {
        this.name = name;
    }

    public class_124 method_463(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    /**
     * The item is used (right-click); the returned stack goes back into the slot.
     */
    public class_31 method_451(class_31 stack, class_18 world, class_54 player) {
        return stack;
    }

    /**
     * Called each inventory tick for the stack in the given slot.
     */
    public void method_454(class_31 stack, class_18 world, class_57 entity, int slot, boolean selected) {
    }

    public String toString() {
        return name;
    }
}

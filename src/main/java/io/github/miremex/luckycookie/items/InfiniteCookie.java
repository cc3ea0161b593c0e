/*
 * Food item with a per-stack cooldown, written through class_31.method_710 and read through
 * method_722. method_451 calls player.method_939(1) only when the timer is at or below 0, then
 * sets it to 200. method_454 counts the timer back down one step per call, and getEdible turns it
 * into the 0/1 value used by the model predicate in ItemListener.
 */
package io.github.miremex.luckycookie.items;

import net.minecraft.class_18;
import net.minecraft.class_31;
import net.minecraft.class_54;
import net.minecraft.class_57;
import net.modificationstation.stationapi.api.template.item.TemplateStackableFoodItem;
import net.modificationstation.stationapi.api.util.Identifier;

public class InfiniteCookie extends TemplateStackableFoodItem {
    public InfiniteCookie(Identifier identifier) {
        super(identifier, 1, false, 1);
        method_463(200);
    }

    public float getEdible(class_31 stack) {
        if (this.getEatTimer(stack) == 0) {
            return 0;
        }
        return 1;
    }

    public class_31 method_451(class_31 stack, class_18 world, class_54 player) {
        // A positive timer blocks the call; 0 or below lets it through, and writing 200 restarts
        // the cooldown.
        if(this.getEatTimer(stack) <= 0){
            player.method_939(1);
            this.setEatTimer(stack, 200);
        }
       return stack;
    }

    public void method_454(class_31 stack, class_18 world, class_57 player, int slot, boolean selected) {
        // The first step after eating always runs, even while held: 200 drops to 199 on the next
        // call. From there the count only moves while another slot is selected, so 199 more such
        // calls bring it to 0.
        if(this.getEatTimer(stack) > 199) {
            this.decreaseTimer(stack);
        }
        else if(this.getEatTimer(stack) > 0 && player instanceof class_54){
            // the cooldown only runs down while the cookie is not the held item
            if (((class_54)player).field_519.field_747 != slot) {
                this.decreaseTimer(stack);
            }
        }
    }

    void setEatTimer(class_31 stack, int amount) {
        stack.method_710(amount);
    }

     void decreaseTimer(class_31 stack) {
        int newEatTimer = this.getEatTimer(stack) -1;
        this.setEatTimer(stack,newEatTimer);
    }

     int getEatTimer(class_31 stack) {
        return stack.method_722();
    }

    public boolean method_1836() {
       return false;
    }
}

// Stand-in for the game's chat packet (b1.7.3 class_340).
package net.minecraft;

public class class_340 {
    public final String message;

    public class_340(String message) {
        this.message = message;
    }
}

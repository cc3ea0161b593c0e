// Stand-in for the game's BlockView (b1.7.3 class_14): only named by the model predicate's signature.
package net.minecraft;

public interface class_14 {
}

// Stand-in for the game's dedicated server: only its player manager.
package net.minecraft.server;

import net.minecraft.class_166;

public class MinecraftServer {
    public final class_166 field_2842 = new class_166();
}

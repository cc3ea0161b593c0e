// Stand-in for the game's server player manager (b1.7.3 class_166): delivers a packet to every player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_166 {
    public final List<class_54> players = new ArrayList<>();

    public void method_559(class_340 packet) {
        for (class_54 player : players) {
            player.method_490(packet.message);
        }
    }
}

/*
 * Runs the example as the client for Steve and adds client-only checks: chat addressed to Steve
 * rarely names him, and the edible predicate reads 1 while the cookie's timer runs and 0 once it
 * is back at 0.
 */
package io.github.miremex.luckycookie;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientLaunchTest extends LaunchTest {
    @BeforeAll
    static void run() throws Exception {
        launch("client", "Steve");
    }

    @Test
    void messagesGoToThePlayerAddressedAsYou() {
        assertTrue(out.contains("chat to Steve: §dWoohoo!§a You found a §6cookie!\n"));
        // only 4 of the 39 client messages name the player
        assertTrue(lines("^chat to Steve: .*Steve") < number(" cookie=(\\d+)") / 3);
    }

    @Test
    void ediblePredicateFollowsTheTimerAndTheModelUsesIt() throws Exception {
        assertTrue(out.contains("eat: health 16, timer 200, same stack true, edible 1.0"));
        assertTrue(out.contains("tick 3 held: health 16, timer 199, same stack true, edible 1.0"));
        assertTrue(out.contains("199 ticks in slot 1: health 16, timer 0, same stack true, edible 0.0"));
        // The item model on the test classpath must test the same predicate id that the example
        // reads through the registry.
        String model = new String(getClass().getResourceAsStream("/assets/luckycookie/stationapi/models/item/infinite_cookie.json").readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(model.contains("\"luckycookie:edible\": 1"));
    }
}

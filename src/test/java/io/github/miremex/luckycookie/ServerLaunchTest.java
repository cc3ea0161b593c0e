/*
 * Runs the example as the server with Alex as its only player and checks that chat reaches Alex as
 * broadcasts naming him and that no edible value is printed, which the example does only on the
 * client.
 */
package io.github.miremex.luckycookie;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServerLaunchTest extends LaunchTest {
    @BeforeAll
    static void run() throws Exception {
        launch("server", "Alex");
    }

    @Test
    void messagesAreBroadcastNamingThePlayer() {
        assertTrue(out.contains("chat to Alex: §dWoohoo! §eAlex§a found a §6cookie!\n"));
        // every server message names the player at least once
        assertTrue(lines("^chat to Alex: .*Alex") >= number(" cookie=(\\d+)"));
    }

    @Test
    void noPredicateOnTheServer() {
        assertFalse(out.contains("edible"));
    }
}

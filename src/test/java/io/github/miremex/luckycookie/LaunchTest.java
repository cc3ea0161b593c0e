/*
 * Each subclass's @BeforeAll calls launch, which fills the static out with all that the run
 * printed; number and lines read that text, and the shared tests check the drop counts, the stat,
 * the item and the cookie's eat and cooldown lines.
 */
package io.github.miremex.luckycookie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.loader.impl.launch.knot.Knot;

import org.junit.jupiter.api.Test;

/**
 * Runs the example once through the launcher (one side per JVM, as Mixin needs) and checks what
 * the run printed. The subclasses pick the side and add its own checks.
 */
abstract class LaunchTest {
    /**
     * Blocks of each kind harvested, so the cobblestone and dirt drop counts must both equal it.
     */
    static final int BLOCKS = 1_000_000;
    static String out;

    /**
     * Restores System.out in finally so a failing run gives the console back; out is set only if
     * the run returns normally.
     */
    static void launch(String side, String player) throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            Knot.main(new String[] {side, player, String.valueOf(BLOCKS)});
        } finally {
            System.setOut(stdout);
        }
        out = buffer.toString(StandardCharsets.UTF_8);
    }

    /**
     * Gives 0 when nothing matches; for example ' cookie=(\d+)' on 'drops {cobblestone=1000000,
     * cookie=990}' gives 990.
     */
    static int number(String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(out);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }

    static int lines(String regex) {
        return (int) out.lines().filter(Pattern.compile(regex).asPredicate()).count();
    }

    @Test
    void loadingAppliesTheMixinToBlock() throws Exception {
        Class<?> block = Class.forName("net.minecraft.class_17", false, Thread.currentThread().getContextClassLoader());
        assertEquals(boolean.class, block.getDeclaredMethod("cookieRollSuccessful").getReturnType());
    }

    @Test
    void statIsRegisteredAndCountsEveryCookieDropped() {
        assertTrue(out.contains("stat luckycookie:stat.cookiesMined \"Cookies Mined\"\n"), out);
        // The leading space keeps ' cookie=' from matching inside 'infinite_cookie=', so the
        // vanilla and infinite cookie drops are read apart.
        int cookies = number(" cookie=(\\d+)") + number("luckycookie:infinite_cookie=(\\d+)");
        assertEquals(cookies, number("Cookies Mined of \\w+: (\\d+)"));
    }

    @Test
    void itemIsRegisteredUnderTheModId() {
        assertTrue(out.contains("item luckycookie:infinite_cookie\n"));
    }

    @Test
    void onlyStoneDropsCookiesAboutOnceInAThousand() {
        assertEquals(BLOCKS, number("cobblestone=(\\d+)"));
        assertEquals(BLOCKS, number("dirt=(\\d+)"));
        // a 1 in 1000 chance per stone block: 1000 expected, the bounds are five deviations off
        int cookies = number(" cookie=(\\d+)");
        assertTrue(cookies > 850 && cookies < 1150, "cookies: " + cookies);
    }

    @Test
    void eatingHealsOnceAndKeepsTheStack() {
        // The first eat heals 15 to 16 and starts the 200-tick timer; the second changes nothing,
        // and the slot keeps the given stack with count 1.
        assertTrue(out.contains("given: health 15, timer 0, same stack true"));
        assertTrue(out.contains("\neat: health 16, timer 200, same stack true"));
        assertTrue(out.contains("eat again: health 16, timer 200, same stack true"));
    }

    @Test
    void cooldownTakesOneTickWhileHeldThenRunsOnlyElsewhere() {
        // While held, the timer falls only on the first tick; once slot 1 is selected it reaches 0
        // in 199 ticks, and eating then heals 16 to 17.
        assertTrue(out.contains("tick 1 held: health 16, timer 199"));
        assertTrue(out.contains("tick 3 held: health 16, timer 199"));
        assertTrue(out.contains("199 ticks in slot 1: health 16, timer 0"));
        assertTrue(out.contains("eat: health 17, timer 200"));
    }
}

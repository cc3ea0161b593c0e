/*
 * Creates the mod's custom stat when the stat registry event fires. It keeps the stat in a public
 * static field that BlockMixin reads when crediting a player.
 */
package io.github.miremex.luckycookie.events.init;

import io.github.miremex.luckycookie.achievements.CookiesMined;

import java.lang.invoke.MethodHandles;

import net.mine_diver.unsafeevents.listener.EventListener;
import net.minecraft.class_542;
import net.modificationstation.stationapi.api.event.registry.StatRegistryEvent;
import net.modificationstation.stationapi.api.mod.entrypoint.EntrypointManager;
import net.modificationstation.stationapi.api.util.Namespace;

public class InitListener {
    static { EntrypointManager.registerLookup(MethodHandles.lookup());
    }

    public static final Namespace NAMESPACE = Namespace.resolve();

    /**
     * Declared as class_542 but holds a CookiesMined; it stays null until serverInit runs, so any
     * read before the StatRegistryEvent sees null.
     */
    public static class_542 COOKIES_MINED;

    @EventListener
    private static void serverInit(StatRegistryEvent event) {
        COOKIES_MINED = new CookiesMined(NAMESPACE.id("stat.cookiesMined"), "Cookies Mined");
        COOKIES_MINED.method_1676();
    }
}

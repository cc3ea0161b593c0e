/*
 * Creates the infinite cookie item during item registration. On the client it also attaches a
 * model predicate named edible, whose value comes from the cookie's getEdible, so the item's model
 * can follow the stack's eat timer. The predicate reads the static INFINITE_COOKIE field, so it
 * relies on the item registry event having run first.
 */
package io.github.miremex.luckycookie.events.init;

import io.github.miremex.luckycookie.items.InfiniteCookie;

import java.lang.invoke.MethodHandles;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mine_diver.unsafeevents.listener.EventListener;
import net.minecraft.class_127;
import net.minecraft.class_14;
import net.minecraft.class_31;
import net.modificationstation.stationapi.api.client.event.render.model.ItemModelPredicateProviderRegistryEvent;
import net.modificationstation.stationapi.api.client.model.item.ItemModelPredicateProvider;
import net.modificationstation.stationapi.api.event.registry.ItemRegistryEvent;
import net.modificationstation.stationapi.api.mod.entrypoint.EntrypointManager;
import net.modificationstation.stationapi.api.util.Namespace;

import org.jetbrains.annotations.Nullable;

public class ItemListener {
    static { EntrypointManager.registerLookup(MethodHandles.lookup());
    }
    public static final Namespace NAMESPACE = Namespace.resolve();

    public static InfiniteCookie INFINITE_COOKIE;


    @EventListener
    private static void serverInit(ItemRegistryEvent event) {
        INFINITE_COOKIE = new InfiniteCookie(NAMESPACE.id("infinite_cookie"));
    }

    @EventListener
    @Environment(EnvType.CLIENT)
    public void registerItemModelPredicates(ItemModelPredicateProviderRegistryEvent event) {
        event.registry.register(INFINITE_COOKIE, NAMESPACE.id("edible"), new ItemModelPredicateProvider() {
            // Yields only 0 or 1: 0 when the stack's timer is exactly 0, 1 otherwise; world,
            // entity and seed are ignored.
            public float call(class_31 stack, @Nullable class_14 world, @Nullable class_127 entity, int seed) {
                return INFINITE_COOKIE.getEdible(stack);
            }
        });
    }
}

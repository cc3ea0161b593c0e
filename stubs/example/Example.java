// The example run: the stand-in host's part around the mod. It registers the mods' event bus
// entrypoints and posts the registry events, has a player harvest stone and non-stone blocks, then
// plays with the Infinite Cookie. Arguments: the player's name and a number of blocks.
package example;

import java.util.List;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.mine_diver.unsafeevents.EventBus;
import net.minecraft.class_124;
import net.minecraft.class_136;
import net.minecraft.class_139;
import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_21;
import net.minecraft.class_31;
import net.minecraft.class_54;
import net.minecraft.server.MinecraftServer;
import net.modificationstation.stationapi.api.client.event.render.model.ItemModelPredicateProviderRegistryEvent;
import net.modificationstation.stationapi.api.client.registry.ItemModelPredicateProviderRegistry;
import net.modificationstation.stationapi.api.event.registry.ItemRegistryEvent;
import net.modificationstation.stationapi.api.event.registry.StatRegistryEvent;
import net.modificationstation.stationapi.api.registry.ItemRegistry;
import net.modificationstation.stationapi.api.util.Identifier;

/**
 * Listeners are registered before any event is posted, because post only calls listeners already
 * in the bus's list. The predicate event goes out only on the client. On the server, the player is
 * added to a server's player manager so that packets sent through that manager reach it.
 */
public class Example {
    public static void main(String[] args) throws Throwable {
        FabricLoader loader = FabricLoader.getInstance();
        boolean client = loader.getEnvironmentType() == EnvType.CLIENT;
        EventBus bus = new EventBus();
        for (Object listener : loader.getEntrypoints("stationapi:event_bus", Object.class)) {
            bus.register(listener);
        }
        bus.post(new StatRegistryEvent());
        bus.post(new ItemRegistryEvent());
        if (client) {
            bus.post(new ItemModelPredicateProviderRegistryEvent());
        }
        for (class_139 stat : class_139.REGISTERED) {
            System.out.println("stat " + stat.id + " \"" + stat.name + "\"");
        }
        ItemRegistry.INSTANCE.keySet().forEach(id -> System.out.println("item " + id));

        class_18 world = new class_18();
        class_54 player = new class_54(world, args[0]);
        if (!client) {
            MinecraftServer server = new MinecraftServer();
            server.field_2842.players.add(player);
            loader.setGameInstance(server);
        }
        class_17 stone = new class_21(new class_124("cobblestone"));
        class_17 dirt = new class_17(new class_124("dirt"));
        int blocks = Integer.parseInt(args[1]);
        for (int x = 0; x < blocks; x++) {
            stone.method_1628(world, player, x, 0, 0, 0);
            dirt.method_1628(world, player, x, 1, 0, 0);
        }
        System.out.println("drops " + world.drops);
        for (class_139 stat : class_139.REGISTERED) {
            System.out.println(stat.name + " of " + player.field_528 + ": " + player.stats.getOrDefault(stat, 0));
        }

        Identifier id = new Identifier("luckycookie", "infinite_cookie");
        class_124 cookie = ItemRegistry.INSTANCE.get(id);
        class_136 inventory = player.field_519;
        class_31 given = new class_31(cookie, 1);
        inventory.field_746[0] = given;
        inventory.field_747 = 0;
        player.health = 15;
        show("given", player, given, client);
        for (String step : List.of("eat", "eat again")) {
            inventory.field_746[0] = cookie.method_451(inventory.field_746[0], world, player);
            show(step, player, given, client);
        }
        for (int tick = 1; tick <= 3; tick++) {
            inventory.method_687();
            show("tick " + tick + " held", player, given, client);
        }
        inventory.field_747 = 1;
        int ticks = 0;
        // With slot 1 selected, slot 0 is no longer the held slot; ticking stops once the given
        // stack's damage reaches 0, or after 1000 ticks if it never does.
        while (given.method_722() > 0 && ticks < 1000) {
            inventory.method_687();
            ticks++;
        }
        show(ticks + " ticks in slot 1", player, given, client);
        inventory.field_746[0] = cookie.method_451(inventory.field_746[0], world, player);
        show("eat", player, given, client);
    }

    private static void show(String step, class_54 player, class_31 given, boolean client) {
        class_31 slot = player.field_519.field_746[0];
        String line = step + ": health " + player.health + ", timer " + slot.method_722() + ", same stack " + (slot == given && slot.count == 1);
        if (client) {
            // read as the item renderer reads the model's override predicate
            line += ", edible " + ItemModelPredicateProviderRegistry.INSTANCE.get(slot.item, new Identifier("luckycookie", "edible")).call(slot, player.world, player, 0);
        }
        System.out.println(line);
    }
}

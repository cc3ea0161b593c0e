/*
 * Hooks the start of class_17.method_1628 so that, when the instance is a class_21, each call
 * rolls for a cookie drop. On success it hands the cookie stack to the shadowed method_1581 at the
 * given coordinates, announces it and adds to the player's stat. The drop kind comes from two
 * independent 1-in-1000 rolls in cookieRollSuccessful. generateMessage picks the text, and
 * sendMessage or clientSendMessage delivers it line by line depending on the environment
 * FabricLoader reports. It reads ItemListener.INFINITE_COOKIE and InitListener.COOKIES_MINED, so
 * both registry events must have run before the hook fires.
 */
package io.github.miremex.luckycookie.mixin;

import io.github.miremex.luckycookie.events.init.InitListener;
import io.github.miremex.luckycookie.events.init.ItemListener;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_21;
import net.minecraft.class_31;
import net.minecraft.class_340;
import net.minecraft.class_54;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_17.class)
public abstract class BlockMixin {
    /**
     * Shadow of class_17's own method_1581; the injected code passes it the world, the hooked
     * coordinates and the new cookie stack.
     */
    @Shadow
    protected abstract void method_1581(class_18 world, int x, int y, int z, class_31 itemStack);

    /**
     * Injected at HEAD, so the roll happens on every call, before the original method_1628 body
     * runs and regardless of what that body then does.
     */
    @Inject(method="method_1628", at=@At("HEAD"))
    private void cookieDrop(class_18 world, class_54 player, int x, int y, int z, int meta, CallbackInfo ci) {
        // The double cast through Object lets the mixin refer to the target instance as a
        // class_17, which BlockMixin cannot do directly since it does not extend class_17.
        class_17 block = ((class_17)(Object)this);
        // Only class_21 instances, subclasses included, can yield a cookie; every other class_17
        // passes through untouched.
        if (block instanceof class_21) {
            // First roll, 1 in 1000. On failure nothing happens, not even the stat update.
            if(cookieRollSuccessful()){
                // a second successful roll turns the drop into the infinite cookie
                if(cookieRollSuccessful()){
                    // Reaching this line needs two successes in a row: 1/1000 × 1/1000 = 1 in
                    // 1,000,000 per hooked call. The plain branch gets 1/1000 × 999/1000 = 999 in
                    // 1,000,000.
                    class_31 cookie = new class_31(ItemListener.INFINITE_COOKIE,1);
                    method_1581(world, x,y,z, cookie);
                    // The environment type decides delivery: a server sends through the server
                    // instance in sendMessage, and a client sends through the player in
                    // clientSendMessage. Any other environment type sends nothing, although the
                    // drop and stat still happen.
                    if(FabricLoader.getInstance().getEnvironmentType() == EnvType.SERVER){
                        sendMessage(player,"§d" + player.field_528 + " found the §5I§dn§9f§bi§an§ei§6t§ce §6Cookie!\n§aEat from it as often as you like!\n§eAnd always keep a §ds§9p§ba§ar§ek§6l§ce §ein your eyes!");
                    }else if(FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT){
                        clientSendMessage(player,"§dYou found the §5I§dn§9f§bi§an§ei§6t§ce §6Cookie!\n§aEat from it as often as you like!\n§eAnd always keep a §ds§9p§ba§ar§ek§6l§ce §ein your eyes!");
                    }
                } else {
                    class_31 cookie = new class_31(class_124.field_456,1);
                    method_1581(world, x,y,z, cookie);
                    if(FabricLoader.getInstance().getEnvironmentType() == EnvType.SERVER){
                        // Passing true selects the server array, whose entries name the player;
                        // the client branch passes false.
                        sendMessage(player, generateMessage(player, true));
                    }else if(FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT){
                        clientSendMessage(player, generateMessage(player, false));
                    }
                }
                // Runs after both drop kinds, so the count includes infinite cookies. It needs
                // InitListener.COOKIES_MINED to have been set by the stat registry event first.
                player.method_488(InitListener.COOKIES_MINED,1);
            }
        }
    }

    /**
     * Returns one random entry from either array. Both arrays must keep the same length and order,
     * because the index is drawn from serverSideMessages.length and then used on whichever array
     * isServer selects.
     */
    @Unique
    String generateMessage(class_54 player, boolean isServer) {
        String[] clientSideMessages = {
                "§dWoohoo!§a You found a §6cookie!",
                "§eMay the §6Cookie §ebe with you!",
                "§cMooooooom!!! Phineas and Ferb put a §6cookie §cin the stone!",
                "§4THIS ISSSSS §6COOOOKIEEE!!!",
                "§dAccio §6cookie!",
                "§bMay the §6cookie §bbless your travels!",
                "§aWer hat den §6Keks §aaus der Dose geklaut?",
                "§dLegends say, §athere is one §6Cookie §ato rule them all...",
               	"§6cookie++",
                "§dBow down before the §6God of Cookie!",
                "§eTell the §6cookie §ewhat you have seen today!",
                "§6COO-KEE! COO-KEE!",
                "§aYou feel an evil §6cookie§a watching you...",
                "§aYou clicked and received a §6cookie. §aHow curious!",
                "§bSugar - §6Eggs - §cFlour - §fOil \n§aLong ago, the four nations lived together in harmony.\n§aThen everything changed when the §cFlour Nation §aattacked.\n§aOnly §dthe Chefbaker, §amaster of all 4 ingredients, can stop them.\n§aI believe §e" + player.field_528 + "§a can restore §6cookie §aand save the world.",
                "§9You is someone to share the last §6cookie§9 with.",
                "§2Hello, We wood like to visit for a Midnight znack.\n§2How does §6cookie§2 and brains zound?\n§2Sincerely, the Zombies",
                "§aMay the §6cookie§a be ever in your favor!",
                "§aIt's a beautiful day outside.\n§aBirds are singing.\n§aFlowers are blooming.\n§aPerfect weather for a §6cookie!",
                "§aDon't forget! §6Cookie§a is with you in the dark.",
                "§bOkay, campers, §brise and shine!\n§bAnd don't forget your §6cookie\n§b'cause it's cooold out there toda-a-a-ay.",
                "§aDo you want a §6cookie?\n§aI could eat a about a million and a half of these.\n§aMomma always said, life is like mining a bunch of stone blocks,\n§ayou never know what you gonna get.",
                "§aGood morning! §aAnd in case you don't see §6cookie,\n§agood afternoon, good evening and good night!",
                "§aDo you know the §6Cookie Man?",
                "§d" + player.field_528 + " §fIS §dYOU\n§6ROCK §fHAS §6COOKIE",
                "§fno price too great, no rock too hard\n§fno disgust to taste, no imperfections to criticize\n§fborn from dough and heat\n§fYou shall bring the sweet sensation to §e" + player.field_528 + "'s §fmouth.\n§fYou are the snack.\n§fYou are the §6Lucky Cookie.",
                "§ainbox\n§ccopyto 23\n§ccopyfrom [23]\n§aoutbox\n§6bump+ cookie\n§aoutbox",
                "§aSo long, have a §6cookie§a and thanks for §aa§al§al §at§ah§ae §as§at§ao§an§ae§a!",
                "§aThe §6cookie§a is not a lie!",
                "§bI see the player you mean.\n      §a" + player.field_528 + "?\n§bYes. Take care. It has reached a §6cookie §bnow.",
                "§aAlways look on the §6cookie§a side of life!",
                "§aAEr det inte en foertjusande dag vi har idag idag idag.\n§aDu skulle vilja ha ett kilo sten.\n§aEftersom det aer en saon foertjusande dag idag idag,\n§asao bjuder vi haer i handelsboden pao en liten §6kaka.",
                "§bYou will always remember this\n§bas the day that you almost caught §6Captain Ol' Cookie!",
                "§bThat legendary §6cookie §b- that the end of the map reveals,\n§bit's only legendary - till someone proves it real.",
                "§aYou are a dwarf and you're digging a §6cookie.\n§aDiggy, Diggy §6cookie,§aDiggy, Diggy §6cookie,\n§aYou are a dwarf and you're digging a §6cookie.\n§aDiggy, Diggy §6cookie,§a digging a §6cookie.",
                "§cYou've been §6cookiestruck!",
                "§bWaar is dat §6koekje?!\n§aHier is dat §6koekje!",
                "§aThere will be an answer: §6chip cookie",
                "§aYou've been hit by a smooth §6cookie!"
        };

        // Server counterparts of the client texts at the same index, mostly with player.field_528
        // worked in.
        String[] serverSideMessages = {
                "§dWoohoo! §e" + player.field_528 + "§a found a §6cookie!",
                "§b" + player.field_528 + ",§e may the §6Cookie §ebe with you!",
                "§cMooooooom!!! Phineas and Ferb put a §6cookie §cin the stone\n§cthat §e" + player.field_528 + " §cjust mined!",
                "§e" + player.field_528 + "! §4THIS ISSSSS §6COOOOKIEEE!!!",
                "§e" + player.field_528 + " §acasts: §dAccio §6cookie!",
                "§e" + player.field_528 + ", §bmay the §6cookie §bbless your travels!",
                "§e" + player.field_528 + " §ahat den §6Keks §aaus der Dose geklaut!",
                "§e" + player.field_528 + "§d hears whispers: §aThere is one §6Cookie §at§ao §ar§au§al§ae §at§ah§ae§am §aa§al§al§a.§a.§a.",
                "§e" + player.field_528 + ".§6cookie++",
                "§dBow down before the §6God of Cookie, §e" + player.field_528 + "!",
                "§a" + player.field_528 + ", §etell the §6cookie §ewhat you have seen today!",
                "§e" + player.field_528 + " §achirps: §6COO-KEE! COO-KEE!",
                "§e" + player.field_528 + ", §ayou feel an evil §6cookie §awatching you...",
                "§e" + player.field_528 + "§a clicked and received a §6cookie. §aHow curious!",
                "§bSugar - §6Eggs - §cFlour - §fOil \n§aLong ago, the four nations lived together in harmony.\n§aThen everything changed when the §cFlour Nation §aattacked.\n§aOnly §dthe Chefbaker, §amaster of all 4 ingredients, can stop them.\n§aI believe §e" + player.field_528 + "§a can restore §6cookie §aand save the world.",
                "§e" + player.field_528 + "§9 is someone to share the last §6cookie§9 with.",
                "§2Hello, We wood like to visit §e" + player.field_528 + "§2 for a Midnight znack.\n§2How does §6cookie§2 and brains zound?\n§2Sincerely, the Zombies",
                "§aMay the §6cookie§a be ever in your favor, §e" + player.field_528 + "!",
                "§e" + player.field_528 + ", §ait's a beautiful day outside.\n§aBirds are singing.\n§aFlowers are blooming.\n§aPerfect weather for a §6cookie!",
                "§aDon't forget, §e" + player.field_528 + "! §6Cookie§a is with you in the dark.",
                "§bOkay, §e" + player.field_528 + ", §brise and shine!\n§bAnd don't forget your §6cookie\n§b'cause it's cooold out there toda-a-a-ay.",
                "§aDo you want a §6cookie, §e" + player.field_528 + "?\n§aI could eat a about a million and a half of these.\n§aMomma always said, life is like mining a bunch of stone blocks,\n§ayou never know what you gonna get.",
                "§aGood morning, §e" + player.field_528 + "! §aAnd in case you don't see §6cookie,\n§agood afternoon, good evening and good night!",
                "§e" + player.field_528 + ", §ado you know the §6Cookie Man?",
                "§d" + player.field_528 + " §fIS §dYOU\n§6ROCK §fHAS §6COOKIE",
                "§fno price too great, no rock too hard\n§fno disgust to taste, no imperfections to criticize\n§fborn from dough and heat\n§fYou shall bring the sweet sensation to §e" + player.field_528 + "'s §fmouth.\n§fYou are the snack.\n§fYou are the §6Lucky Cookie.",
                "§7" + player.field_528 + "'s, program slot 1:\n§ainbox\n§ccopyto 23\n§ccopyfrom [23]\n§aoutbox\n§6bump+ cookie\n§aoutbox",
                "§aSo long, §e" + player.field_528 + ",§a have a §6cookie§a and thanks for §aa§al§al §at§ah§ae §as§at§ao§an§ae§a!",
                "§aThe §6cookie§a is not a lie, §e" + player.field_528,
                "§bI see the player you mean.\n      §a" + player.field_528 + "?\n§bYes. Take care. It has reached a §6cookie §bnow.",
                "§aCheer up, §e" + player.field_528 + "! §aAand always look on the §6cookie §as§ai§ad§ae §ao§af §al§ai§af§ae§a!",
                "§aAEr det inte en foertjusande dag vi har idag idag idag.\n§e" + player.field_528 + " §askulle vilja ha ett kilo sten.\n§aEftersom det aer en saon foertjusande dag idag idag,\n§asao bjuder vi haer i handelsboden pao en liten §6kaka.",
                "§e" + player.field_528 + ", §byou will always remember this\n§bas the day that you almost caught §6Captain Ol' Cookie!",
                "§bThat legendary §6cookie §b- that the end of the map reveals,\n§bis only legendary - till §e" + player.field_528 + " §bproves it real.",
                "§e" + player.field_528 + "§a is a dwarf and they're digging a §6cookie.\n§aDiggy, Diggy §6cookie,§aDiggy, Diggy §6cookie,\n§e" + player.field_528 + " §ais a dwarf and they're digging a §6cookie.\n§aDiggy, Diggy §6cookie,§a digging a §6cookie.",
                "§e" + player.field_528 + ", §cyou've been §6cookiestruck!",
                "§bWaar is dat §6koekje?!\n§e" + player.field_528 + ", §ahier is dat §6koekje!",
                "§e" + player.field_528 + ", §athere will be an answer: §6chip cookie",
                "§e" + player.field_528 + "§a are you okay?\n§aYou've been hit by a smooth §6cookie!"
        };
        Random random = new Random();
        // nextFloat(bound) yields a float in [0, length), and the int cast truncates. With 39
        // entries, a draw of 38.7 gives index 38, and no draw can give 39.
        int randomID = (int) random.nextFloat(serverSideMessages.length);
        if(isServer){
            return serverSideMessages[randomID];
        }else {
            return clientSideMessages[randomID];
        }

    }

    @Unique
    boolean cookieRollSuccessful() {
        Random random = new Random();
        // nextFloat(1000) lies in [0, 1000), and only values below 1.0 floor to 0. For example,
        // 0.42 passes and 1.3 fails, so the chance of true is 1 in 1000.
        return Math.floor(random.nextFloat(1000)) == 0;
    }
    @Unique
    @Environment(EnvType.SERVER)
    public void sendMessage(class_54 player, String message) {
        MinecraftServer server = getMinecraftServer();
        // Splitting on \n makes each line of a multi-line message its own class_340; a message
        // without \n is sent once, whole.
        String[] lines = message.split("\n");
        for (int i=0; i < lines.length; i++){
            server.field_2842.method_559(new class_340(lines[i]));
        }
    }

    @Unique
    @Environment(EnvType.CLIENT)
    public void clientSendMessage(class_54 player, String message) {
        // Each \n-separated line goes to the player's method_490, one call per line, so only this
        // player is addressed.
        String[] lines = message.split("\n");
        for (int i=0; i < lines.length; i++){
            player.method_490(lines[i]);
        }
    }

    @Unique
    private MinecraftServer getMinecraftServer() {
        // The cast only holds in the server environment, and sendMessage, called only from the
        // server branch, is the one caller.
        return (MinecraftServer) FabricLoader.getInstance().getGameInstance();
    }
}

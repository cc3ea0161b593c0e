// Stand-in for the Fabric loader's Knot launcher: reads every fabric.mod.json, boots Mixin with the
// mods' mixin configs and starts the example inside a class loader that runs Mixin's transformer.
// Arguments: client or server, then what the example takes (the player's name, a number of blocks).
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Knot extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "org.spongepowered.", "org.objectweb.", "com.google.", "net.fabricmc."};

    private IMixinTransformer transformer;

    private Knot() {
        super(Knot.class.getClassLoader());
    }

    /**
     * Unlike Fabric's Knot, which takes the side from the fabric.side system property and starts
     * the game through a game provider, this stub takes client or server, in any case, from the
     * first argument and calls example.Example's main with the rest.
     */
    public static void main(String[] args) throws Exception {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Knot.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(new JsonParser().parse(reader).getAsJsonObject());
            }
        }
        Knot knot = new Knot();
        MixinServiceKnot.loader = knot;
        FabricLoader.getInstance().init(EnvType.valueOf(args[0].toUpperCase()), knot, mods);

        MixinBootstrap.init();
        for (JsonObject mod : mods) {
            if (mod.has("mixins")) {
                for (JsonElement config : mod.getAsJsonArray("mixins")) {
                    Mixins.addConfiguration(config.getAsString());
                }
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        knot.transformer = ((MixinServiceKnot) MixinService.getService()).createTransformer();

        Thread.currentThread().setContextClassLoader(knot);
        knot.loadClass("example.Example").getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class");
            if (in == null || Arrays.stream(PARENT_FIRST).anyMatch(name::startsWith)) {
                return super.loadClass(name, resolve);
            }
            try (in) {
                byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}

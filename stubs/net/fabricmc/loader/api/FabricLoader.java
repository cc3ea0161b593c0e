// Stand-in for the Fabric loader's FabricLoader: the side, the game instance and the mods' entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.EnvType;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private EnvType side;
    private ClassLoader loader;
    private List<JsonObject> mods;
    private Object gameInstance;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Called by the launcher once it has read every mod's fabric.mod.json.
     */
    public void init(EnvType side, ClassLoader loader, List<JsonObject> mods) {
        this.side = side;
        this.loader = loader;
        this.mods = mods;
    }

    public EnvType getEnvironmentType() {
        return side;
    }

    public Object getGameInstance() {
        return gameInstance;
    }

    public void setGameInstance(Object gameInstance) {
        this.gameInstance = gameInstance;
    }

    /**
     * One new instance of each class that a mod lists under the key, made in the game's loader.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject lists = mod.getAsJsonObject("entrypoints");
            if (lists != null && lists.has(key)) {
                for (JsonElement name : lists.getAsJsonArray(key)) {
                    entrypoints.add(type.cast(Class.forName(name.getAsString(), true, loader).getDeclaredConstructor().newInstance()));
                }
            }
        }
        return entrypoints;
    }
}

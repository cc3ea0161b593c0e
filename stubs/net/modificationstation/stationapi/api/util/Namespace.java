// Stand-in for StationAPI's Namespace: resolve() gives the calling class's mod id, read from the
// fabric.mod.json at the root that the class was loaded from.
package net.modificationstation.stationapi.api.util;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public record Namespace(String name) {
    public static Namespace resolve() {
        Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
        String file = caller.getName().replace('.', '/') + ".class";
        String url = caller.getResource("/" + file).toString();
        try (Reader reader = new InputStreamReader(new URL(url.substring(0, url.length() - file.length()) + "fabric.mod.json").openStream(), StandardCharsets.UTF_8)) {
            return new Namespace(new JsonParser().parse(reader).getAsJsonObject().get("id").getAsString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Identifier id(String path) {
        return new Identifier(name, path);
    }
}

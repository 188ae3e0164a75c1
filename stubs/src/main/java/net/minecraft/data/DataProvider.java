// Stand-in: Minecraft's DataProvider.
package net.minecraft.data;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import com.google.gson.GsonBuilder;

public interface DataProvider {
    void run();

    default String getName() { return getClass().getSimpleName(); }

    /**
     * Writes keys in insertion order and skips any output cache, unlike Minecraft, which sorts
     * keys and writes through CachedOutput.
     */
    static void saveStable(Object json, Path path) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // A JSON object from keys and values, in that order.
    static Map<String, Object> object(Object... keysAndValues) {
        Map<String, Object> json = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return json;
    }
}

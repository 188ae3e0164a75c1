// Stand-in: Minecraft's DataGenerator.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.*;

public record DataGenerator(PackOutput getPackOutput, List<DataProvider> providers) {
    public DataGenerator(Path root) { this(new PackOutput(root), new ArrayList<>()); }

    public <T extends DataProvider> T addProvider(T provider) {
        providers.add(provider);
        return provider;
    }

    /**
     * Runs each provider in turn on the calling thread; Minecraft runs them asynchronously.
     */
    public void run() { providers.forEach(DataProvider::run); }
}

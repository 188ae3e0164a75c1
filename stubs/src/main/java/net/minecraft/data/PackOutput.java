// Stand-in: Minecraft's PackOutput.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.resources.Identifier;

public record PackOutput(Path root) {
    /**
     * Minecraft's PackOutput has no such method and resolves paths through a PathProvider instead.
     */
    public Path json(String pack, String kind, Identifier id) {
        return root.resolve(pack + "/" + id.namespace() + "/" + kind + "/" + id.path() + ".json");
    }
}

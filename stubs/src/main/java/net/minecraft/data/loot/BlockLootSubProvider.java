// Stand-in: Minecraft's BlockLootSubProvider.
package net.minecraft.data.loot;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

import static net.minecraft.data.DataProvider.object;

public abstract class BlockLootSubProvider {
    private final Map<Block, Map<String, Object>> tables = new HashMap<>();

    protected BlockLootSubProvider(HolderLookup.Provider registries) {}

    protected abstract void generate();
    protected abstract Iterable<Block> getKnownBlocks();

    /**
     * Writes one plain item entry with no survives_explosion condition, unlike Minecraft's
     * dropSelf.
     */
    protected void dropSelf(Block block) {
        tables.put(block, object("pools", List.of(object("rolls", 1,
                "entries", List.of(object("type", "minecraft:item", "name", BuiltInRegistries.BLOCK.getKey(block).toString()))))));
    }

    public void generate(BiConsumer<Identifier, Map<String, Object>> output) {
        generate();
        for (Block block : getKnownBlocks()) {
            Identifier id = BuiltInRegistries.BLOCK.getKey(block);
            if (!tables.containsKey(block)) throw new IllegalStateException("Missing loottable for '" + id + "'");
            output.accept(Identifier.fromNamespaceAndPath(id.namespace(), "blocks/" + id.path()), tables.get(block));
        }
    }
}

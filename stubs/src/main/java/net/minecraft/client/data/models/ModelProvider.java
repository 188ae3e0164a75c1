// Stand-in: Minecraft's ModelProvider.
package net.minecraft.client.data.models;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class ModelProvider implements DataProvider {
    private final PackOutput output;

    /**
     * modId is ignored here and the known-entry methods are abstract, whereas NeoForge's defaults
     * list registry entries in modId's namespace.
     */
    protected ModelProvider(PackOutput output, String modId) { this.output = output; }

    protected abstract void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels);
    protected abstract Stream<? extends Holder<Block>> getKnownBlocks();
    protected abstract Stream<? extends Holder<Item>> getKnownItems();

    /**
     * Runs synchronously and returns nothing, unlike the game's provider, which returns a future.
     */
    @Override
    public void run() {
        Map<Identifier, Object> blockStates = new HashMap<>();
        Map<Identifier, Object> items = new HashMap<>();
        Map<Identifier, Object> models = new HashMap<>();
        registerModels(new BlockModelGenerators(state -> blockStates.put(BuiltInRegistries.BLOCK.getKey(state.block()), DataProvider.object("variants", state.variants()))),
                new ItemModelGenerators((item, model) -> items.put(BuiltInRegistries.ITEM.getKey(item), DataProvider.object("model", model)), models::put));
        check("blockstate", getKnownBlocks(), BuiltInRegistries.BLOCK, blockStates);
        check("item model", getKnownItems(), BuiltInRegistries.ITEM, items);
        blockStates.forEach((id, json) -> DataProvider.saveStable(json, output.json("assets", "blockstates", id)));
        items.forEach((id, json) -> DataProvider.saveStable(json, output.json("assets", "items", id)));
        models.forEach((id, json) -> DataProvider.saveStable(json, output.json("assets", "models", id)));
    }

    private static <T> void check(String kind, Stream<? extends Holder<T>> known, Registry<T> registry, Map<Identifier, Object> written) {
        List<Identifier> missing = known.map(holder -> registry.getKey(holder.value())).filter(id -> !written.containsKey(id)).toList();
        if (!missing.isEmpty()) throw new IllegalStateException("Missing " + kind + " definitions for: " + missing);
    }
}

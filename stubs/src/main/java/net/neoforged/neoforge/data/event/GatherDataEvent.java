// Stand-in: NeoForge's GatherDataEvent.
package net.neoforged.neoforge.data.event;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.Event;

public abstract class GatherDataEvent extends Event {
    private final DataGenerator generator;
    /**
     * Always a finished future holding an empty lookup in this stub; NeoForge supplies the game's
     * registries here.
     */
    private final CompletableFuture<HolderLookup.Provider> lookup = CompletableFuture.completedFuture(new HolderLookup.Provider() {});

    GatherDataEvent(DataGenerator generator) { this.generator = generator; }

    public DataGenerator getGenerator() { return generator; }
    public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return lookup; }
    public <T extends DataProvider> T addProvider(T provider) { return generator.addProvider(provider); }

    public void createBlockAndItemTags(BiFunction<PackOutput, CompletableFuture<HolderLookup.Provider>, ? extends TagsProvider<Block>> blockTags,
            ItemTagsProvider itemTags) {
        TagsProvider<Block> blocks = addProvider(blockTags.apply(generator.getPackOutput(), lookup));
        addProvider(itemTags.create(generator.getPackOutput(), lookup, blocks.contentsGetter()));
    }

    public interface ItemTagsProvider {
        TagsProvider<Item> create(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup,
                CompletableFuture<TagsProvider.TagLookup<Block>> blockTags);
    }

    public static class Client extends GatherDataEvent {
        public Client(DataGenerator generator) { super(generator); }
    }
}

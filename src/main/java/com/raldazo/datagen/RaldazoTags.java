/*
 * Declares the raldazo:plushies tag for both blocks and items and fills it from the catalog. It
 * also adds per-category item tags. Entries are resource keys built from catalog ids rather than
 * registered holders, so the ids must match the registered ones.
 */
package com.raldazo.datagen;

import com.raldazo.Raldazo;
import com.raldazo.data.PlushieCatalog;
import com.raldazo.data.PlushieDefinition;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.BlockTagsProvider;

public final class RaldazoTags {
    /**
     * The block and item tags share the path raldazo:plushies.
     */
    public static final TagKey<Block> PLUSHIE_BLOCKS = TagKey.create(Registries.BLOCK, id("plushies"));
    /**
     * Same path as the block tag but in the item registry, so the two tags stay separate.
     */
    public static final TagKey<Item> PLUSHIE_ITEMS = TagKey.create(Registries.ITEM, id("plushies"));

    private RaldazoTags() {
    }

    /**
     * Always uses the mod namespace; for example id("plushies") gives raldazo:plushies.
     */
    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(Raldazo.MODID, path);
    }

    public static class Blocks extends BlockTagsProvider {
        public Blocks(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup) {
            super(output, lookup, Raldazo.MODID);
        }

        @Override
        protected void addTags(HolderLookup.Provider registries) {
            // tag() returns the same builder on each iteration, so entries accumulate into one tag
            // with one entry per plushie.
            for (PlushieDefinition plush : PlushieCatalog.get().plushies()) {
                // Keys are built from catalog ids in the raldazo namespace instead of
                // registered holders. They must match the ids the blocks are registered under.
                tag(PLUSHIE_BLOCKS).add(ResourceKey.create(Registries.BLOCK, id(plush.id())));
            }
        }
    }

    /**
     * Lists item entries directly from the catalog instead of copying them from the block tag.
     */
    public static class Items extends TagsProvider<Item> {
        public Items(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup,
                CompletableFuture<TagsProvider.TagLookup<Block>> blockTags) {
            super(output, Registries.ITEM, lookup, Raldazo.MODID);
        }

        @Override
        protected void addTags(HolderLookup.Provider registries) {
            // Each plushie joins two item tags: the shared plushies tag and its category tag.
            for (PlushieDefinition plush : PlushieCatalog.get().plushies()) {
                // Uses the same id as the block, so the plushie's item must be registered under
                // its plushie id.
                ResourceKey<Item> item = ResourceKey.create(Registries.ITEM, id(plush.id()));
                tag(PLUSHIE_ITEMS).add(item);
                // Per-category item tag. A plushie in category "animals" joins
                // raldazo:plushies/animals; there is no block counterpart.
                tag(TagKey.create(Registries.ITEM, id("plushies/" + plush.category()))).add(item);
            }
        }
    }
}

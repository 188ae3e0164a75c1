/*
 * Registers the data generators when client data gathering runs. They produce models, English
 * names, bag-upgrade recipes, block loot tables and block and item tags. All of them share one
 * pack output, and those that need registries share the same lookup future.
 */
package com.raldazo.datagen;

import com.raldazo.Raldazo;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@EventBusSubscriber(modid = Raldazo.MODID)
public final class RaldazoDataGen {
    private RaldazoDataGen() {
    }

    @SubscribeEvent
    public static void gather(GatherDataEvent.Client event) {
        PackOutput output = event.getGenerator().getPackOutput();
        CompletableFuture<HolderLookup.Provider> lookup = event.getLookupProvider();
        event.addProvider(new RaldazoModelProvider(output));
        event.addProvider(new RaldazoLanguageProvider(output));
        event.addProvider(new RaldazoRecipes.Runner(output, lookup));
        // Uses an empty set of required tables and a single block-loot sub-provider run with BLOCK
        // context parameters.
        event.addProvider(new LootTableProvider(output, Set.of(), List.of(
                new LootTableProvider.SubProviderEntry(RaldazoBlockLoot::new, LootContextParamSets.BLOCK)
        ), lookup));
        // Pairs the block and item tag providers, whose constructors match the shapes required
        // here, including the block-tag lookup taken by RaldazoTags.Items.
        event.createBlockAndItemTags(RaldazoTags.Blocks::new, RaldazoTags.Items::new);
    }
}

// Stand-in: Minecraft's LootTableProvider.
package net.minecraft.data.loot;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceKey;

public record LootTableProvider(PackOutput output, Set<ResourceKey<?>> requiredTables, List<SubProviderEntry> subProviders,
        CompletableFuture<HolderLookup.Provider> registries) implements DataProvider {
    @Override
    public void run() {
        // requiredTables is never checked and tables are not validated, as Minecraft does.
        for (SubProviderEntry entry : subProviders) {
            entry.provider().apply(registries.join()).generate((id, table) -> {
                table.put("type", entry.paramSet());
                DataProvider.saveStable(table, output.json("data", "loot_table", id));
            });
        }
    }

    public record SubProviderEntry(Function<HolderLookup.Provider, BlockLootSubProvider> provider, String paramSet) {}
}

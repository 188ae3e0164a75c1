package com.raldazo.datagen;

import com.raldazo.registry.ModContent;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.level.block.Block;

/**
 * Every plushie block drops itself.
 */
public class RaldazoBlockLoot extends BlockLootSubProvider {
    public RaldazoBlockLoot(HolderLookup.Provider registries) {
        super(registries);
    }

    @Override
    protected void generate() {
        ModContent.blocks().values().forEach(block -> dropSelf(block.get()));
    }

    /**
     * Exactly the plushie blocks, so the provider fails if one is left without a table.
     */
    @Override
    protected Iterable<Block> getKnownBlocks() {
        return ModContent.blocks().values().stream().map(Holder::value)::iterator;
    }
}

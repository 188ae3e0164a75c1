/*
 * Generates shapeless upgrade recipes that turn UPGRADE_COST bags of one rarity into one bag of
 * the next rarity. Runner is the registered data provider, and it creates the recipe provider once
 * registries and output are available.
 */
package com.raldazo.datagen;

import com.raldazo.data.PlushieRarity;
import com.raldazo.registry.ModContent;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.world.item.Item;

public class RaldazoRecipes extends RecipeProvider {
    protected RaldazoRecipes(HolderLookup.Provider registries, RecipeOutput output) {
        super(registries, output);
    }

    @Override
    protected void buildRecipes() {
        // Yields four recipes, COMMON→UNCOMMON through EPIC→LEGENDARY, because LEGENDARY's next()
        // is null and that tier is skipped.
        for (PlushieRarity rarity : PlushieRarity.values()) {
            PlushieRarity target = rarity.next();
            if (target == null) continue;
            Item previous = ModContent.bags().get(rarity).get();
            // Requires three copies of the previous bag and unlocks once the player has one. Saved
            // without an explicit name, each recipe is keyed by its distinct result bag.
            shapeless(RecipeCategory.MISC, ModContent.bags().get(target).get())
                    .requires(previous, PlushieRarity.UPGRADE_COST)
                    .unlockedBy("has_previous_bag", has(previous))
                    .save(output);
        }
    }

    public static class Runner extends RecipeProvider.Runner {
        public Runner(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
            super(output, registries);
        }

        @Override
        protected RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
            // Creates a fresh RaldazoRecipes with the registries and output this run supplies.
            return new RaldazoRecipes(registries, output);
        }

        @Override
        public String getName() {
            return "Raldazo recipes";
        }
    }
}

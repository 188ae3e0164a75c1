// Stand-in: Minecraft's RecipeProvider.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;
import net.minecraft.world.item.Item;

public abstract class RecipeProvider {
    protected final RecipeOutput output;

    protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) { this.output = output; }

    protected abstract void buildRecipes();

    protected ShapelessRecipeBuilder shapeless(RecipeCategory category, Item result) { return new ShapelessRecipeBuilder(category, result, new ArrayList<>()); }

    protected Criterion has(Item item) { return new Criterion(item); }

    public abstract static class Runner implements DataProvider {
        private final PackOutput packOutput;
        private final CompletableFuture<HolderLookup.Provider> registries;

        protected Runner(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> registries) {
            this.packOutput = packOutput;
            this.registries = registries;
        }

        protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output);

        @Override
        public void run() {
            // Saves only the recipe; Minecraft also saves each recipe's unlock advancement.
            createRecipeProvider(registries.join(), (id, recipe) -> DataProvider.saveStable(recipe, packOutput.json("data", "recipe", id))).buildRecipes();
        }
    }
}

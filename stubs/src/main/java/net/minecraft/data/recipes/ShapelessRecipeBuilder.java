// Stand-in: Minecraft's ShapelessRecipeBuilder.
package net.minecraft.data.recipes;

import java.util.*;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public record ShapelessRecipeBuilder(RecipeCategory category, Item result, List<String> ingredients) {
    public ShapelessRecipeBuilder requires(Item item, int count) {
        ingredients.addAll(Collections.nCopies(count, BuiltInRegistries.ITEM.getKey(item).toString()));
        return this;
    }

    /**
     * Drops the criterion; Minecraft records it and throws on save when none was given.
     */
    public ShapelessRecipeBuilder unlockedBy(String name, Criterion criterion) { return this; }

    public void save(RecipeOutput output) {
        Identifier id = BuiltInRegistries.ITEM.getKey(result);
        output.accept(id, DataProvider.object("type", "minecraft:crafting_shapeless", "category", category.name().toLowerCase(),
                "ingredients", ingredients, "result", DataProvider.object("count", 1, "id", id.toString())));
    }
}

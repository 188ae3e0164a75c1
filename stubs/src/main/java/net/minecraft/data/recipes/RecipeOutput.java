// Stand-in: Minecraft's RecipeOutput.
package net.minecraft.data.recipes;

import net.minecraft.resources.Identifier;

public interface RecipeOutput {
    /**
     * Minecraft's accept takes a recipe key, the recipe and an advancement instead.
     */
    void accept(Identifier id, Object recipe);
}

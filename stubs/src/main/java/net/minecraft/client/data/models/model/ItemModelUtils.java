// Stand-in: Minecraft's ItemModelUtils.
package net.minecraft.client.data.models.model;

import net.minecraft.data.DataProvider;
import net.minecraft.resources.Identifier;

public final class ItemModelUtils {
    /**
     * Gives a plain map here, while Minecraft returns an unbaked item model.
     */
    public static Object plainModel(Identifier model) { return DataProvider.object("type", "minecraft:model", "model", model.toString()); }
}

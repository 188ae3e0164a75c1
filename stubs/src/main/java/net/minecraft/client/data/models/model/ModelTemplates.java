// Stand-in: Minecraft's ModelTemplates.
package net.minecraft.client.data.models.model;

import net.minecraft.resources.Identifier;

public final class ModelTemplates {
    /**
     * This is just the parent id, not the game's ModelTemplate.
     */
    public static final Identifier FLAT_ITEM = Identifier.parse("item/generated");
}

// Stand-in: Minecraft's InteractionResult.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public record InteractionResult(String name, ItemStack heldItem) {
    public static final InteractionResult SUCCESS = new InteractionResult("SUCCESS", null);
    public static final InteractionResult FAIL = new InteractionResult("FAIL", null);
    public static final InteractionResult PASS = new InteractionResult("PASS", null);

    /**
     * Available on every result here; Minecraft offers it only on SUCCESS-type results.
     */
    public InteractionResult heldItemTransformedTo(ItemStack stack) { return new InteractionResult(name, stack); }
}

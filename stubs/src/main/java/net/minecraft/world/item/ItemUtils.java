// Stand-in: Minecraft's ItemUtils.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public final class ItemUtils {
    /**
     * Ignores creative mode and limitCreativeStackSize, both of which Minecraft handles.
     */
    public static ItemStack createFilledResult(ItemStack emptyStack, Player player, ItemStack filledStack, boolean limitCreativeStackSize) {
        emptyStack.shrink(1);
        if (emptyStack.isEmpty()) return filledStack;
        player.inventory.add(filledStack);
        return emptyStack;
    }
}

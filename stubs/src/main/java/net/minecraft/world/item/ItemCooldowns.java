// Stand-in: Minecraft's ItemCooldowns.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
    public final Map<Item, Integer> cooldowns = new LinkedHashMap<>();

    /**
     * Stores the ticks but never counts them down, unlike Minecraft.
     */
    public void addCooldown(ItemStack stack, int ticks) { cooldowns.put(stack.getItem(), ticks); }
}

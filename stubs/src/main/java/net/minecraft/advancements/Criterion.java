// Stand-in: Minecraft's Criterion.
package net.minecraft.advancements;

import net.minecraft.world.item.Item;

public record Criterion(Item item) {}

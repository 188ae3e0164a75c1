/*
 * Defines the five rarity tiers in ascending order, each with a display label, a chat color and a
 * vanilla item rarity. Ordinal order is the upgrade chain and indexes per-tier arrays.
 */
package com.raldazo.data;

import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Rarity;

public enum PlushieRarity {
    COMMON("Common", ChatFormatting.WHITE, Rarity.COMMON),
    UNCOMMON("Uncommon", ChatFormatting.GREEN, Rarity.UNCOMMON),
    RARE("Rare", ChatFormatting.AQUA, Rarity.RARE),
    EPIC("Epic", ChatFormatting.LIGHT_PURPLE, Rarity.EPIC),
    /**
     * Uses vanilla Rarity.EPIC like EPIC does, so only the label and chat color tell the two
     * apart.
     */
    LEGENDARY("Legendary", ChatFormatting.GOLD, Rarity.EPIC);

    /**
     * The number of bags of one tier consumed to make one bag of the next tier.
     */
    public static final int UPGRADE_COST = 3;

    private final String label;
    private final ChatFormatting color;
    private final Rarity itemRarity;

    PlushieRarity(String label, ChatFormatting color, Rarity itemRarity) {
        this.label = label;
        this.color = color;
        this.itemRarity = itemRarity;
    }

    public String id() { return name().toLowerCase(Locale.ROOT); }
    /**
     * For example, RARE gives "rare_surprise_bag".
     */
    public String itemId() { return id() + "_surprise_bag"; }
    public String label() { return label; }
    public ChatFormatting color() { return color; }
    public Rarity itemRarity() { return itemRarity; }

    public PlushieRarity next() {
        // Returns null at the top tier, so callers must check for it. Example: UNCOMMON.next() is
        // RARE.
        return this == LEGENDARY ? null : values()[ordinal() + 1];
    }
}

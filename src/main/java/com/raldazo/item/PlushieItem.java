/*
 * Block item for one plushie that keeps its catalog definition and adds three kinds of tooltip
 * lines. These are the rarity name in the tier's color, the plushie's place within its category as
 * index and size, and an optional italic description line. All added text comes from translation
 * keys built from the definition's rarity, category and id.
 */
package com.raldazo.item;

import com.raldazo.data.PlushieCatalog;
import com.raldazo.data.PlushieDefinition;
import com.raldazo.data.PlushieRarity;

import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;

public class PlushieItem extends BlockItem {

    /**
     * Set once at construction; all the added tooltip lines are derived from it.
     */
    private final PlushieDefinition definition;

    public PlushieItem(Block block, Item.Properties properties, PlushieDefinition definition) {
        super(block, properties);
        this.definition = definition;
    }

    public PlushieDefinition definition() {
        return definition;
    }

    @Override
    public void appendHoverText(
            ItemStack stack,
            Item.TooltipContext context,
            TooltipDisplay display,
            Consumer<Component> builder,
            TooltipFlag flag
    ) {
        super.appendHoverText(stack, context, display, builder, flag);

        PlushieCatalog catalog = PlushieCatalog.get();
        String category = definition.category();
        // Maps the rarity string to an enum constant. Locale.ROOT keeps the uppercasing the same
        // whatever the default locale is. A string that names no constant makes valueOf throw
        // IllegalArgumentException.
        PlushieRarity tier = PlushieRarity.valueOf(definition.rarity().toUpperCase(Locale.ROOT));
        builder.accept(Component.translatable("raldazo.rarity." + tier.id()).withStyle(tier.color()));
        builder.accept(Component.translatable(
                "tooltip.raldazo.collection",
                Component.translatable("raldazo.category." + category),
                catalog.categoryIndex(definition.id()),
                catalog.categorySize(category)
        ).withStyle(ChatFormatting.GOLD));

        // The blurb only decides whether the line appears; the text shown comes from the
        // translation key built from the id.
        if (!definition.blurb().isEmpty()) {
            builder.accept(Component.translatable("tooltip.raldazo." + definition.id())
                    .withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        }
    }
}

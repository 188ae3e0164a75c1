/*
 * Generates the en_us strings. These are fixed tooltip and message keys, a label and a bag name
 * for each rarity, a name for each category, and for each plushie a block name plus an optional
 * blurb tooltip. Names come from enum labels and catalog data, so they follow any catalog change.
 */
package com.raldazo.datagen;

import com.raldazo.data.PlushieCatalog;
import com.raldazo.data.PlushieDefinition;
import com.raldazo.data.PlushieRarity;
import com.raldazo.registry.ModContent;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

public class RaldazoLanguageProvider extends LanguageProvider {
    public RaldazoLanguageProvider(PackOutput output) {
        // The literal namespace equals Raldazo.MODID. Keys below use the same namespace.
        super(output, "raldazo", "en_us");
    }

    @Override
    protected void addTranslations() {
        PlushieCatalog catalog = PlushieCatalog.get();
        add("itemGroup.raldazo", "Raldazo");
        // Uses positional placeholders, so whoever formats it must pass exactly three arguments in
        // this order.
        add("tooltip.raldazo.collection", "%1$s #%2$s of %3$s");
        add("tooltip.raldazo.bag_rewards", "One random plushie from %s possible friends");
        add("tooltip.raldazo.bag_open", "Right-click to open");
        add("tooltip.raldazo.bag_upgrade", "Craft %1$s unopened bags into one %2$s bag");
        add("message.raldazo.bag_opened", "You found: %s!");
        add("message.raldazo.bag_disabled", "This bag has no enabled rewards. Check the server config.");
        add("tooltip.raldazo.bag_drop", "Rare mob drop");
        for (PlushieRarity rarity : PlushieRarity.values()) {
            add("raldazo.rarity." + rarity.id(), rarity.label());
            // Produces names such as "Rare Plushie Surprise Bag". ModContent.bags() needs an entry
            // for every rarity.
            addItem(ModContent.bags().get(rarity), rarity.label() + " Plushie Surprise Bag");
        }
        catalog.categories().forEach((id, name) -> add("raldazo.category." + id, name));
        for (PlushieDefinition plush : catalog.plushies()) {
            // The block is looked up by plushie id, so every catalog id needs a registered block
            // under the same key.
            addBlock(ModContent.blocks().get(plush.id()), plush.name());
            // An empty blurb adds no tooltip key for that plushie.
            if (!plush.blurb().isEmpty()) add("tooltip.raldazo." + plush.id(), plush.blurb());
        }
    }
}

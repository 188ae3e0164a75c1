// Stand-in: NeoForge's LanguageProvider.
package net.neoforged.neoforge.common.data;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.data.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new TreeMap<>();
    private final PackOutput output;
    private final Identifier file;

    protected LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        file = Identifier.fromNamespaceAndPath(modid, locale);
    }

    protected abstract void addTranslations();

    @Override
    public void run() {
        addTranslations();
        DataProvider.saveStable(data, output.json("assets", "lang", file));
    }

    public void addItem(Supplier<? extends Item> key, String name) { add(key.get().getDescriptionId(), name); }
    public void addBlock(Supplier<? extends Block> key, String name) { add(key.get().getDescriptionId(), name); }

    /**
     * A repeated key silently replaces the earlier text in this stub; NeoForge's add throws
     * IllegalStateException on a duplicate translation key.
     */
    public void add(String key, String value) { data.put(key, value); }
}

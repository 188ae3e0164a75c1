/*
 * Queues one block and one block item for every plushie in the catalog, one surprise bag item per
 * rarity tier, and a creative tab listing them all. The static block only queues registrations.
 * The objects are built after register has attached the deferred registers to the mod event bus,
 * and holder get calls made before that have no value yet. The maps keep catalog and enum order,
 * which sets the tab order and backs the lookups used by loot and bag code.
 */
package com.raldazo.registry;

import com.raldazo.block.PlushieBlock;
import com.raldazo.data.PlushieCatalog;
import com.raldazo.data.PlushieDefinition;
import com.raldazo.data.PlushieRarity;
import com.raldazo.item.PlushieItem;
import com.raldazo.item.SurpriseBagItem;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModContent {

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("raldazo");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("raldazo");
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "raldazo");

    /**
     * Keyed by plushie id; LinkedHashMap keeps catalog order for the creative tab.
     */
    private static final Map<String, DeferredBlock<PlushieBlock>> PLUSHIE_BLOCKS = new LinkedHashMap<>();
    private static final Map<String, DeferredItem<PlushieItem>> PLUSHIE_ITEMS = new LinkedHashMap<>();
    private static final Map<PlushieRarity, DeferredItem<SurpriseBagItem>> SURPRISE_BAGS = new LinkedHashMap<>();
    private static final String TAB_ICON = "teddy_bear";

    static {
        for (PlushieDefinition def : PlushieCatalog.get().plushies()) {
            DeferredBlock<PlushieBlock> block = BLOCKS.registerBlock(
                    def.id(),
                    props -> new PlushieBlock(props, def),
                    props -> props
                            .mapColor(MapColor.WOOL)
                            .sound(SoundType.WOOL)
                            .strength(0.4f)
                            .noOcclusion()
                            .isViewBlocking((state, level, pos) -> false)
                            .isSuffocating((state, level, pos) -> false)
            );
            PLUSHIE_BLOCKS.put(def.id(), block);
            // block.get() runs inside the item factory, which is called after blocks are
            // registered, so the block holder is already bound. useBlockDescriptionPrefix gives
            // the item the block's translation key.
            PLUSHIE_ITEMS.put(def.id(), ITEMS.registerItem(def.id(), props -> new PlushieItem(
                    block.get(), props.useBlockDescriptionPrefix(), def)));
        }
        for (PlushieRarity tier : PlushieRarity.values()) {
            SURPRISE_BAGS.put(
                    tier,
                    ITEMS.registerItem(tier.itemId(), props -> new SurpriseBagItem(
                            props.rarity(tier.itemRarity()), tier))
            );
        }
    }

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB = TABS.register(
            "raldazo",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.raldazo"))
                    .icon(() -> {
                        // Falls back to the first registered plushie when no teddy_bear id exists.
                        // getOrDefault evaluates that fallback every time, so an empty catalog
                        // makes the icon throw NoSuchElementException.
                        DeferredItem<PlushieItem> icon =
                                PLUSHIE_ITEMS.getOrDefault(TAB_ICON, PLUSHIE_ITEMS.values().iterator().next());
                        return new ItemStack(icon.get());
                    })
                    .displayItems((parameters, output) -> {
                        // Bags are listed first, then plushies in catalog order.
                        SURPRISE_BAGS.values().forEach(item -> output.accept(item.get()));
                        PLUSHIE_ITEMS.values().forEach(item -> output.accept(item.get()));
                    })
                    .build()
    );

    private ModContent() {}

    public static Map<String, DeferredBlock<PlushieBlock>> blocks() {
        // Read-only views of the live maps; callers see later additions but cannot change entries.
        return Collections.unmodifiableMap(PLUSHIE_BLOCKS);
    }

    public static Map<String, DeferredItem<PlushieItem>> items() {
        return Collections.unmodifiableMap(PLUSHIE_ITEMS);
    }

    public static Map<PlushieRarity, DeferredItem<SurpriseBagItem>> bags() {
        return Collections.unmodifiableMap(SURPRISE_BAGS);
    }

    /**
     * Must be called with the mod event bus; until then none of the holders above resolve.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
        TABS.register(bus);
    }
}

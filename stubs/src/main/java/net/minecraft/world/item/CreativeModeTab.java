// Stand-in: Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public final class CreativeModeTab {
    private Component title;
    private Supplier<ItemStack> icon;
    private DisplayItemsGenerator items;

    public static Builder builder() { return new Builder(new CreativeModeTab()); }

    public Component getDisplayName() { return title; }
    public ItemStack getIconItem() { return icon.get(); }

    public List<Item> getDisplayItems() {
        List<Item> list = new ArrayList<>();
        // Runs the generator on every call with null parameters; Minecraft fills the list only in
        // buildContents.
        items.accept(null, list::add);
        return list;
    }

    public interface Output {
        void accept(Item item);
    }

    public interface DisplayItemsGenerator {
        void accept(Object parameters, Output output);
    }

    public record Builder(CreativeModeTab build) {
        public Builder title(Component title) {
            build.title = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            build.icon = icon;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator items) {
            build.items = items;
            return this;
        }
    }
}

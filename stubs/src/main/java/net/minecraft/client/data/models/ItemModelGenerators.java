// Stand-in: Minecraft's ItemModelGenerators.
package net.minecraft.client.data.models;

import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.client.data.models.model.ItemModelUtils;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemModelGenerators {
    public final BiConsumer<Item, Object> itemModelOutput;
    private final BiConsumer<Identifier, Object> modelOutput;

    public ItemModelGenerators(BiConsumer<Item, Object> itemModelOutput, BiConsumer<Identifier, Object> modelOutput) {
        this.itemModelOutput = itemModelOutput;
        this.modelOutput = modelOutput;
    }

    /**
     * Takes the parent model as an Identifier in this stub, where Minecraft takes a ModelTemplate,
     * and it writes plain maps.
     */
    public void generateFlatItem(Item item, Identifier template) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        Identifier model = Identifier.fromNamespaceAndPath(id.namespace(), "item/" + id.path());
        modelOutput.accept(model, DataProvider.object("parent", template.toString(), "textures", Map.of("layer0", model.toString())));
        itemModelOutput.accept(item, ItemModelUtils.plainModel(model));
    }
}

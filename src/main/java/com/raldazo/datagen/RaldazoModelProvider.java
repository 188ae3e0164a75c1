/*
 * Generates blockstates and item models. Each bag gets a flat item model. Each plushie block gets
 * a blockstate that covers every facing and waterlogged combination and points to one model,
 * raldazo:block/<id>, rotated by facing; its item reuses that same model. The known-block and
 * known-item streams list the holders this provider covers, matching the two generation paths.
 */
package com.raldazo.datagen;

import com.raldazo.Raldazo;
import com.raldazo.registry.ModContent;

import java.util.stream.Stream;

import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ModelProvider;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.blockstates.PropertyDispatch;
import net.minecraft.client.data.models.model.ItemModelUtils;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.renderer.block.dispatch.VariantMutator;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class RaldazoModelProvider extends ModelProvider {
    public RaldazoModelProvider(PackOutput output) {
        super(output, Raldazo.MODID);
    }

    @Override
    protected void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels) {
        // Each bag gets a generated flat item model from the FLAT_ITEM template.
        ModContent.bags().values().forEach(bag -> itemModels.generateFlatItem(bag.get(), ModelTemplates.FLAT_ITEM));
        ModContent.blocks().forEach((id, deferredBlock) -> {
            // This method only references this model path; it writes no model file there.
            Identifier model = Identifier.fromNamespaceAndPath(Raldazo.MODID, "block/" + id);
            // Waterlogged is accepted by the dispatch but ignored in the generator, so both
            // waterlogged states share the same rotation.
            blockModels.blockStateOutput.accept(MultiVariantGenerator.dispatch(deferredBlock.get(), BlockModelGenerators.plainVariant(model))
                    .with(PropertyDispatch.modify(BlockStateProperties.HORIZONTAL_FACING, BlockStateProperties.WATERLOGGED)
                            .generate((facing, waterlogged) -> yRotation(facing))));
            // ModContent.items() is keyed by the same plushie ids as blocks(), so each block item
            // points at its block's model.
            itemModels.itemModelOutput.accept(ModContent.items().get(id).get(), ItemModelUtils.plainModel(model));
        });
    }

    /**
     * EAST turns 90°, SOUTH 180° and WEST 270° about Y. NORTH, and any other value, falls to the
     * default with no rotation.
     */
    private static VariantMutator yRotation(Direction facing) {
        return switch (facing) {
            case EAST -> BlockModelGenerators.Y_ROT_90;
            case SOUTH -> BlockModelGenerators.Y_ROT_180;
            case WEST -> BlockModelGenerators.Y_ROT_270;
            default -> BlockModelGenerators.NOP;
        };
    }

    @Override
    protected Stream<? extends Holder<Block>> getKnownBlocks() {
        return ModContent.blocks().values().stream();
    }

    @Override
    protected Stream<? extends Holder<Item>> getKnownItems() {
        // Covers both plushie block items and bags, matching the two kinds of item model written
        // above.
        return Stream.concat(ModContent.items().values().stream(), ModContent.bags().values().stream());
    }
}

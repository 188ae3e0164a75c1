// Stand-in: Minecraft's BlockModelGenerators.
package net.minecraft.client.data.models;

import java.util.function.Consumer;

import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.renderer.block.dispatch.*;
import net.minecraft.resources.Identifier;

public class BlockModelGenerators {
    public static final VariantMutator NOP = variant -> variant;
    /**
     * Variants here carry only a model and a y rotation; the game's also have x rotation, uvlock
     * and weight.
     */
    public static final VariantMutator Y_ROT_90 = variant -> new Variant(variant.model(), 90);
    public static final VariantMutator Y_ROT_180 = variant -> new Variant(variant.model(), 180);
    public static final VariantMutator Y_ROT_270 = variant -> new Variant(variant.model(), 270);

    public final Consumer<MultiVariantGenerator> blockStateOutput;

    public BlockModelGenerators(Consumer<MultiVariantGenerator> blockStateOutput) { this.blockStateOutput = blockStateOutput; }

    public static Variant plainVariant(Identifier model) { return new Variant(model.toString(), null); }
}

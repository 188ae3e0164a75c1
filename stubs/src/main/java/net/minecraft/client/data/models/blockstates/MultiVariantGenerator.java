// Stand-in: Minecraft's MultiVariantGenerator.
package net.minecraft.client.data.models.blockstates;

import java.util.*;

import net.minecraft.client.renderer.block.dispatch.Variant;
import net.minecraft.world.level.block.Block;

public record MultiVariantGenerator(Block block, Map<String, Variant> variants) {
    public static MultiVariantGenerator dispatch(Block block, Variant variant) {
        return new MultiVariantGenerator(block, new LinkedHashMap<>(Map.of("", variant)));
    }

    public MultiVariantGenerator with(PropertyDispatch dispatch) {
        Variant variant = variants.remove("");
        dispatch.values.forEach((key, mutator) -> variants.put(key, mutator.apply(variant)));
        return this;
    }
}

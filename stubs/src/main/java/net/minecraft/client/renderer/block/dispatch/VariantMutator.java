// Stand-in: Minecraft's VariantMutator.
package net.minecraft.client.renderer.block.dispatch;

import java.util.function.UnaryOperator;

public interface VariantMutator extends UnaryOperator<Variant> {}

// Stand-in: Minecraft's PropertyDispatch.
package net.minecraft.client.data.models.blockstates;

import java.util.*;
import java.util.function.BiFunction;

import net.minecraft.client.renderer.block.dispatch.VariantMutator;
import net.minecraft.world.level.block.state.properties.Property;

public final class PropertyDispatch {
    final Map<String, VariantMutator> values = new LinkedHashMap<>();

    public static <A extends Comparable<A>, B extends Comparable<B>> C2<A, B> modify(Property<A> first, Property<B> second) {
        return new C2<>(first, second);
    }

    public record C2<A extends Comparable<A>, B extends Comparable<B>>(Property<A> first, Property<B> second) {
        public PropertyDispatch generate(BiFunction<A, B, VariantMutator> generator) {
            PropertyDispatch dispatch = new PropertyDispatch();
            for (A a : first.getPossibleValues()) {
                for (B b : second.getPossibleValues()) {
                    dispatch.values.put(first + "=" + first.getName(a) + "," + second + "=" + second.getName(b), generator.apply(a, b));
                }
            }
            return dispatch;
        }
    }
}

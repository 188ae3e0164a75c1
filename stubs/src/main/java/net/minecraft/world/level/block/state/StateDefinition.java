// Stand-in: Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition {
    public static final class Builder<O, S> {
        public final Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();

        public Builder<O, S> add(Property<?>... properties) {
            // A repeated property overwrites silently; Minecraft rejects duplicates.
            for (Property<?> property : properties) values.put(property, property.getPossibleValues().get(0));
            return this;
        }
    }
}

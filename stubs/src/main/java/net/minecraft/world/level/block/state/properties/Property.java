// Stand-in: Minecraft's Property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public record Property<T extends Comparable<T>>(String getName, List<T> getPossibleValues) {
    public String getName(T value) { return value.toString().toLowerCase(); }
    /**
     * Gives only the name; Minecraft's toString also lists the value class and the possible
     * values.
     */
    @Override public String toString() { return getName; }
}

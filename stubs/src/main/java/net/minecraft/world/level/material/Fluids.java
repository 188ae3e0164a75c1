// Stand-in: Minecraft's Fluids.
package net.minecraft.world.level.material;

public final class Fluids {
    public static final FluidState EMPTY = new FluidState("minecraft:empty");
    public static final FluidState WATER = new FluidState("minecraft:water");
}

// Stand-in: Minecraft's FluidState; a fluid is its own state here.
package net.minecraft.world.level.material;

public record FluidState(String name) {
    public FluidState getType() { return this; }
    public FluidState getSource(boolean falling) { return this; }
    public FluidState defaultFluidState() { return this; }
}

// Stand-in: Minecraft's MapColor.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor WOOL = new MapColor();
}

// Stand-in: Minecraft's SoundType.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType WOOL = new SoundType();
}

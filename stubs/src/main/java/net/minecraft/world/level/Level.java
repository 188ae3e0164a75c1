// Stand-in: Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.material.*;

public class Level implements BlockGetter {
    private final boolean clientSide;
    private final RandomSource random;
    public final Set<BlockPos> water = new HashSet<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public Level(boolean clientSide, long seed) {
        this.clientSide = clientSide;
        random = new RandomSource(seed);
    }

    public boolean isClientSide() { return clientSide; }
    public RandomSource getRandom() { return random; }

    @Override
    public FluidState getFluidState(BlockPos pos) { return (water.contains(pos) ? Fluids.WATER : Fluids.EMPTY).defaultFluidState(); }

    /**
     * Only records the sound; Minecraft plays or broadcasts it.
     */
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
}

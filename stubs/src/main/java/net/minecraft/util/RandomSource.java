// Stand-in: Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

/**
 * RandomSource is an interface in Minecraft but a java.util.Random subclass here.
 */
public class RandomSource extends Random {
    public RandomSource(long seed) { super(seed); }
}

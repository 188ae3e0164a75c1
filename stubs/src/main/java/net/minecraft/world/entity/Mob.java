// Stand-in: Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends Entity {
    private boolean baby;

    public Mob(EntityType type, Level level) { super(type, level); }

    public boolean isBaby() { return baby; }
    /**
     * Minecraft's Mob ignores this call, but this stub stores the flag.
     */
    public void setBaby(boolean baby) { this.baby = baby; }
}

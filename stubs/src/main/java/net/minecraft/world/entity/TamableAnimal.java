// Stand-in: Minecraft's TamableAnimal.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class TamableAnimal extends Mob {
    private boolean tame;

    public TamableAnimal(EntityType type, Level level) { super(type, level); }

    public boolean isTame() { return tame; }
    /**
     * Ignores applyTamingSideEffects, which Minecraft acts on.
     */
    public void setTame(boolean tame, boolean applyTamingSideEffects) { this.tame = tame; }
}

// Stand-in: Minecraft's AbstractHorse.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class AbstractHorse extends Mob {
    private boolean tamed;

    public AbstractHorse(EntityType type, Level level) { super(type, level); }

    public boolean isTamed() { return tamed; }
    public void setTamed(boolean tamed) { this.tamed = tamed; }
}

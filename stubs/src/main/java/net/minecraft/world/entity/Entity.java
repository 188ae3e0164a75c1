// Stand-in: Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType type;
    private final Level level;
    public double x, y, z;
    public Direction facing = Direction.NORTH;

    public Entity(EntityType type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType getType() { return type; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    /**
     * Returns the settable facing field, while Minecraft derives the direction from the entity's
     * yaw.
     */
    public Direction getDirection() { return facing; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
}

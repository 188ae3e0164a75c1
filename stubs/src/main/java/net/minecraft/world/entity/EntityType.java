// Stand-in: Minecraft's EntityType.
package net.minecraft.world.entity;

public final class EntityType {}

// Stand-in: Minecraft's UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;

    public UseOnContext(Player player, InteractionHand hand, BlockPos pos) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    public Player getPlayer() { return player; }
    public InteractionHand getHand() { return hand; }
    /**
     * Reads the level through the player, so a null player throws; Minecraft stores the level
     * itself.
     */
    public Level getLevel() { return player.level(); }
    public BlockPos getClickedPos() { return pos; }
    public Direction getHorizontalDirection() { return player.getDirection(); }
}

// Stand-in: Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    public final List<ItemStack> inventory = new ArrayList<>();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public Component overlayMessage;

    /**
     * Passes a null entity type, while Minecraft's players carry the player type.
     */
    public Player(Level level) { super(null, level); }

    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public void sendOverlayMessage(Component message) { overlayMessage = message; }
}

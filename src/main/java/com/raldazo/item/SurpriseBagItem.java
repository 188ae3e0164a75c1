/*
 * Item for one rarity tier that fixes a pool of plushie ids of that rarity when constructed. On
 * use, it rolls one of them by the configured per-plushie weights and swaps the bag for that
 * plushie. Weights are reread from the config on every use and tooltip render. A pool member whose
 * weight is zero stays in the list but is never drawn. hasRewards applies the same positive-weight
 * test for other code, such as the mob drop handler.
 */
package com.raldazo.item;

import com.raldazo.config.RaldazoConfig;
import com.raldazo.data.BagDropLogic;
import com.raldazo.data.PlushieCatalog;
import com.raldazo.data.PlushieDefinition;
import com.raldazo.data.PlushieRarity;
import com.raldazo.registry.ModContent;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Bag that yields a random plushie of its rarity, weighted by the configured reward weights.
 */
public final class SurpriseBagItem extends Item {

    private final PlushieRarity tier;
    /**
     * Ids in catalog order; the weights array built in use is index-aligned with this list, so the
     * index selectReward returns maps straight back to an id.
     */
    private final List<String> rewards;

    public SurpriseBagItem(Item.Properties properties, PlushieRarity tier) {
        super(properties);
        this.tier = tier;
        rewards = PlushieCatalog.get().plushies().stream()
                .filter(plushie -> tier.id().equals(plushie.rarity()))
                .map(PlushieDefinition::id)
                .toList();
        // Throws during construction when no plushie carries this tier's id as its rarity, so no
        // bag exists with an empty pool.
        if (rewards.isEmpty()) {
            throw new IllegalStateException("Empty surprise bag pool: " + tier.id());
        }
    }

    public PlushieRarity tier() {
        return tier;
    }

    public boolean hasRewards() {
        return rewards.stream().anyMatch(id -> RaldazoConfig.rewardWeight(id) > 0);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The client reports success without rolling; the draw and the item swap happen only on
        // the server.
        if (level.isClientSide()) return InteractionResult.SUCCESS;

        int[] weights = rewards.stream().mapToInt(RaldazoConfig::rewardWeight).toArray();
        int total = BagDropLogic.totalWeight(weights);
        // Every pool weight is configured to zero, so the player gets a notice and the bag stays
        // in hand.
        if (total == 0) {
            player.sendOverlayMessage(Component.translatable("message.raldazo.bag_disabled"));
            return InteractionResult.FAIL;
        }

        // nextInt(total) is uniform over 0 to total minus 1. With weights {3, 0, 1}, the total is
        // 4 and the roll is one of 0..3, which selectReward turns into an index into rewards.
        String id = rewards.get(BagDropLogic.selectReward(level.getRandom().nextInt(total), weights));
        ItemStack reward = new ItemStack(ModContent.items().get(id).get());
        Component rewardName = reward.getHoverName();

        ItemStack bag = player.getItemInHand(hand);
        ItemStack result = ItemUtils.createFilledResult(bag, player, reward, false);
        player.setItemInHand(hand, result);
        // Ten ticks, half a second at the normal tick rate, before this bag item can be used
        // again.
        player.getCooldowns().addCooldown(new ItemStack(this), 10);
        // Passing null as the player plays the sound for every nearby listener, the opener
        // included.
        level.playSound(null, player.blockPosition(), SoundEvents.BUNDLE_DROP_CONTENTS,
                SoundSource.PLAYERS, 0.7f, 1f);

        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.sendOverlayMessage(
                    Component.translatable("message.raldazo.bag_opened", rewardName));
        }
        return InteractionResult.SUCCESS.heldItemTransformedTo(result);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // Using the bag on a block opens it the same way; with no player there is nobody to
        // receive the reward, so the click passes.
        return context.getPlayer() == null ? InteractionResult.PASS
                : use(context.getLevel(), context.getPlayer(), context.getHand());
    }

    @Override
    public void appendHoverText(
            ItemStack stack,
            Item.TooltipContext context,
            TooltipDisplay display,
            Consumer<Component> lines,
            TooltipFlag flag
    ) {
        super.appendHoverText(stack, context, display, lines, flag);
        // Counts only pool members with a positive weight, so the number follows config changes.
        lines.accept(Component.translatable(
                "tooltip.raldazo.bag_rewards",
                rewards.stream().filter(id -> RaldazoConfig.rewardWeight(id) > 0).count()
        ).withStyle(tier.color()));
        lines.accept(Component.translatable("tooltip.raldazo.bag_drop").withStyle(ChatFormatting.GRAY));
        lines.accept(Component.translatable("tooltip.raldazo.bag_open").withStyle(ChatFormatting.GRAY));
        // The upgrade hint appears only for tiers that have a next tier.
        if (tier.next() != null) {
            lines.accept(Component.translatable(
                    "tooltip.raldazo.bag_upgrade",
                    PlushieRarity.UPGRADE_COST,
                    Component.translatable("raldazo.rarity." + tier.next().id())
            ).withStyle(ChatFormatting.GRAY));
        }
    }
}

/*
 * Adds at most one surprise bag to a mob's death drops on the server. A chain of config and
 * game-rule checks comes first, and any of them can end the handler early. Surviving tiers get
 * their configured chance, while tiers whose bag has no drawable reward stay at zero. A single
 * random double then picks a tier or none.
 */
package com.raldazo.loot;

import com.raldazo.config.RaldazoConfig;
import com.raldazo.data.BagDropLogic;
import com.raldazo.data.PlushieRarity;
import com.raldazo.registry.ModContent;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.gamerules.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

@EventBusSubscriber(modid = "raldazo")
public final class MobBagDrops {

    private MobBagDrops() {}

    @SubscribeEvent
    public static void dropBag(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof Mob mob) || !(mob.level() instanceof ServerLevel level)) return;
        if (!RaldazoConfig.value(RaldazoConfig.ENABLED)
                || !level.getGameRules().get(GameRules.MOB_DROPS)) return;
        // With player kills required, the bag is skipped only when the mob was neither recently
        // hit nor killed by a server player.
        if (RaldazoConfig.value(RaldazoConfig.REQUIRE_PLAYER_KILL)
                && !event.isRecentlyHit()
                && !(event.getSource().getEntity() instanceof ServerPlayer)) return;

        boolean hostile = mob instanceof Enemy;
        if (hostile ? !RaldazoConfig.value(RaldazoConfig.HOSTILE_MOBS)
                : !RaldazoConfig.value(RaldazoConfig.OTHER_MOBS)) return;
        if (!RaldazoConfig.value(RaldazoConfig.BABY_MOBS) && mob.isBaby()) return;
        // Tamed pets and tamed horses are checked separately because each type exposes its own
        // taming test.
        if (!RaldazoConfig.value(RaldazoConfig.TAMED_MOBS)
                && (mob instanceof TamableAnimal pet && pet.isTame()
                || mob instanceof AbstractHorse horse && horse.isTamed())) return;

        // Registry key string such as minecraft:zombie, matched against both config lists.
        String id = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()).toString();
        List<? extends String> allowed = RaldazoConfig.value(RaldazoConfig.ALLOWED_MOBS);
        // An empty allow list admits every mob type; a listed exclusion blocks the drop even when
        // the allow list names the same id.
        if (!allowed.isEmpty() && !allowed.contains(id)
                || RaldazoConfig.value(RaldazoConfig.EXCLUDED_MOBS).contains(id)) return;

        // Indexed by tier ordinal; a tier left at 0 can never be picked.
        double[] chances = new double[PlushieRarity.values().length];
        for (PlushieRarity tier : PlushieRarity.values()) {
            if (ModContent.bags().get(tier).get().hasRewards()) {
                chances[tier.ordinal()] = RaldazoConfig.chancePercent(tier);
            }
        }

        // One roll in [0, 1) decides the tier; a null result means no bag this time.
        PlushieRarity tier = BagDropLogic.selectTier(level.getRandom().nextDouble(), chances);
        if (tier != null) {
            ItemEntity drop = new ItemEntity(level, mob.getX(), mob.getY() + 0.25, mob.getZ(),
                    new ItemStack(ModContent.bags().get(tier).get()));
            drop.setDefaultPickUpDelay();
            // Added to the event's drop list rather than spawned directly, so the normal
            // death-drop handling puts it in the world.
            event.getDrops().add(drop);
        }
    }
}

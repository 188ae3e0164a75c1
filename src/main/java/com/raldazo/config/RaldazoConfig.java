/*
 * Builds the server config spec in a static initializer. The spec holds the mob-drop filters, one
 * drop-chance percentage per rarity tier and one reward weight per catalog plushie. Building it
 * iterates the plushie catalog, so the weight keys follow the catalog's ids and order, and a
 * catalog that fails to load also fails this class. Callers read settings through value,
 * rewardWeight and chancePercent, and they get the declared defaults until the spec is loaded.
 */
package com.raldazo.config;

import com.raldazo.data.PlushieCatalog;
import com.raldazo.data.PlushieDefinition;
import com.raldazo.data.PlushieRarity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class RaldazoConfig {
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue ENABLED;
    public static final ModConfigSpec.BooleanValue REQUIRE_PLAYER_KILL;
    public static final ModConfigSpec.BooleanValue HOSTILE_MOBS;
    public static final ModConfigSpec.BooleanValue OTHER_MOBS;
    public static final ModConfigSpec.BooleanValue TAMED_MOBS;
    public static final ModConfigSpec.BooleanValue BABY_MOBS;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> ALLOWED_MOBS;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> EXCLUDED_MOBS;

    /**
     * Filled in the static block with one entry for every PlushieRarity, so chancePercent finds a
     * setting for any tier.
     */
    private static final Map<PlushieRarity, ModConfigSpec.DoubleValue> CHANCES =
            new EnumMap<>(PlushieRarity.class);
    /**
     * Keyed by plushie id in catalog order, so the config file lists the weights in that order. It
     * holds only catalog ids, so rewardWeight expects a catalog id.
     */
    private static final Map<String, ModConfigSpec.IntValue> REWARD_WEIGHTS =
            new LinkedHashMap<>();

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();
        // Opens mob_drops. The chance_percent section is pushed inside it, which is why the later
        // pop(2) closes both levels at once.
        b.comment("Rare surprise-bag drops. At most one bag per eligible mob death; no crafting"
                        + " of new bags or plushies.",
                "Three unopened bags still craft into the next rarity. Drop percentages are"
                        + " absolute per-kill chances.")
                .push("mob_drops");
        ENABLED = b.define("enabled", true);
        REQUIRE_PLAYER_KILL = b.comment("Require recent player kill credit, including projectiles."
                        + " Environmental grinders alone do not qualify.")
                .define("require_player_kill", true);
        HOSTILE_MOBS = b.define("hostile_mobs", true);
        OTHER_MOBS = b.comment("Allow non-hostile mobs such as farm animals as well as hostile mobs.")
                .define("other_mobs", true);
        TAMED_MOBS = b.comment("Allow tamed pets and horses.").define("tamed_mobs", false);
        BABY_MOBS = b.define("baby_mobs", false);
        ALLOWED_MOBS = b.comment("Optional allow-list of entity IDs. Empty means all mobs that pass"
                        + " the other filters.")
                .defineListAllowEmpty("allowed_mobs", List.of(),
                        () -> "minecraft:zombie", RaldazoConfig::validId);
        EXCLUDED_MOBS = b.comment("Entity IDs that may never drop bags; exclusions take precedence"
                        + " over the allow-list.")
                .defineListAllowEmpty("excluded_mobs", List.of(),
                        () -> "minecraft:villager", RaldazoConfig::validId);
        b.comment("0 disables that rarity; 100 guarantees it when it is the only nonzero rarity.",
                        "If active chances total more than 100, they are scaled proportionally to"
                                + " 100, keeping the one-bag maximum.")
                .push("chance_percent");
        // Indexed by ordinal: COMMON 3%, UNCOMMON 1%, RARE 0.35%, EPIC 0.10%, LEGENDARY 0.025%.
        // The length must equal the number of tiers. These sum to 4.475%, below 100, so no
        // proportional scaling applies by default.
        double[] defaults = {3.0, 1.0, 0.35, 0.10, 0.025};
        for (PlushieRarity tier : PlushieRarity.values()) {
            // Each key is the tier's lowercase id, for example "common", and values are limited to
            // 0–100.
            CHANCES.put(tier, b.defineInRange(tier.id(), defaults[tier.ordinal()], 0.0, 100.0));
        }
        // Closes chance_percent and mob_drops so the weights section sits at the top level.
        b.pop(2);

        b.comment("Relative reward weights WITHIN each bag's rarity pool. 1 = normal;"
                        + " 2 = twice as likely; 0 = disabled.",
                "Each plushie belongs to one rarity (see docs/COLLECTION.md). If every reward in a"
                        + " pool is disabled,", "that tier stops dropping and existing bags cannot be"
                        + " consumed until a reward is enabled again.")
                .push("plushie_reward_weights");
        // One setting per catalog plushie, keyed by id, default 1, range 0–10000. The entry
        // comment shows the name and rarity, for example "Name / rare".
        for (PlushieDefinition plush : PlushieCatalog.get().plushies()) {
            REWARD_WEIGHTS.put(plush.id(), b.comment(plush.name() + " / " + plush.rarity())
                    .defineInRange(plush.id(), 1, 0, 10_000));
        }
        b.pop();
        SPEC = b.build();
    }

    private RaldazoConfig() {}

    private static boolean validId(Object value) {
        // Requires an explicit namespace: "minecraft:zombie" passes, while "zombie" fails the
        // colon check before parsing. Non-string entries are rejected.
        return value instanceof String id && id.contains(":") && Identifier.tryParse(id) != null;
    }

    /**
     * rewardWeight and chancePercent both route through here, so they share the loaded-or-default
     * rule.
     */
    public static <T> T value(ModConfigSpec.ConfigValue<T> setting) {
        // Falls back to the default value while the config is not loaded yet.
        return SPEC.isLoaded() ? setting.get() : setting.getDefault();
    }

    /**
     * Yields 0–10000. An id that is not in the catalog has no setting in REWARD_WEIGHTS.
     */
    public static int rewardWeight(String plushId) {
        return value(REWARD_WEIGHTS.get(plushId));
    }

    /**
     * Returns a percentage from 0 to 100, not a fraction, so 0.35 means 0.35%.
     */
    public static double chancePercent(PlushieRarity tier) {
        return value(CHANCES.get(tier));
    }
}

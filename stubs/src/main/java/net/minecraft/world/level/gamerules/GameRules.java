// Stand-in: Minecraft's GameRules.
package net.minecraft.world.level.gamerules;

import java.util.*;

public final class GameRules {
    public static final Rule<Boolean> MOB_DROPS = new Rule<>(true);
    private final Map<Rule<?>, Object> values = new HashMap<>();

    public record Rule<T>(T defaultValue) {}

    @SuppressWarnings("unchecked")
    public <T> T get(Rule<T> rule) { return (T) values.getOrDefault(rule, rule.defaultValue()); }

    public <T> void set(Rule<T> rule, T value) { values.put(rule, value); }
}

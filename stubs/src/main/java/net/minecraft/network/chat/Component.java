// Stand-in: Minecraft's Component.
package net.minecraft.network.chat;

import java.util.*;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;

public record Component(String key, Object[] args, List<ChatFormatting> styles) {
    public static Component translatable(String key, Object... args) { return new Component(key, args, new ArrayList<>()); }

    public Component withStyle(ChatFormatting... formats) {
        styles.addAll(List.of(formats));
        return this;
    }

    @Override
    public String toString() {
        // Prints the key, the args in parentheses and the styles, unlike Minecraft's component
        // string.
        String text = args.length == 0 ? key : key + Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(", ", "(", ")"));
        return styles.isEmpty() ? text : text + " " + styles;
    }
}

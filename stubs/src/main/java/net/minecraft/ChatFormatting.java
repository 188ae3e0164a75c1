// Stand-in: Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting { WHITE, GREEN, AQUA, LIGHT_PURPLE, GOLD, GRAY, ITALIC }

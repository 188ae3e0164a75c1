// Stand-in: Minecraft's Variant.
package net.minecraft.client.renderer.block.dispatch;

public record Variant(String model, Integer y) {}

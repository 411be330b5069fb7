// Stand-in for Minecraft.
package net.minecraft.world.level;

public record NoiseColumn(int minY, net.minecraft.world.level.block.state.BlockState[] column) { }

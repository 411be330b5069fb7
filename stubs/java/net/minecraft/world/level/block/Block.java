// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	public static final java.util.Map<String, Block> BY_NAME = new java.util.HashMap<>();
	public final String name;
	public final boolean solid;
	private final BlockState defaultState = new BlockState(this);

	public Block(String name, boolean solid) { this.name = name; this.solid = solid; BY_NAME.put(name, this); }
	public BlockState m_49966_() { return defaultState; }
	public void randomTick(BlockState state, net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos pos, net.minecraft.util.RandomSource random) { }
}

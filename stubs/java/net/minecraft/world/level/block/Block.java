// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	public final boolean solid;
	private final BlockState defaultState = new BlockState(this);

	public Block(boolean solid) { this.solid = solid; }
	public BlockState m_49966_() { return defaultState; }
	/**
	 * Every sampled block is handed here, while Minecraft random-ticks only blocks marked for it.
	 */
	public void randomTick(BlockState state, net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos pos, net.minecraft.util.RandomSource random) { }
}

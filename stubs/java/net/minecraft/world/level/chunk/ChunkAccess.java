// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;

public class ChunkAccess {
	private final ChunkPos pos;
	/**
	 * Fixed Y range of -64 to 319, where Minecraft takes chunk height from the level.
	 */
	private final BlockState[] blocks = new BlockState[256 * 384];

	public ChunkAccess(ChunkPos pos) { this.pos = pos; }
	public ChunkPos m_7697_() { return pos; }
	private int index(BlockPos pos) { return (pos.m_123342_() + 64) * 256 + (pos.m_123343_() & 15) * 16 + (pos.m_123341_() & 15); }

	public BlockState m_8055_(BlockPos pos) {
		BlockState state = pos.m_123342_() < -64 || pos.m_123342_() >= 320 ? null : blocks[index(pos)];
		return state == null ? net.minecraft.world.level.block.Blocks.f_50016_.m_49966_() : state;
	}

	public BlockState m_6978_(BlockPos pos, BlockState state, boolean isMoving) {
		BlockState old = m_8055_(pos);
		blocks[index(pos)] = state;
		return old;
	}
}

// Stand-in for Minecraft's ChunkAccess: a 16x16 chunk from y -64 to 319.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ChunkAccess {
    private final ChunkPos pos;
    private final BlockState[] blocks = new BlockState[16 * 16 * 384];

    public ChunkAccess(ChunkPos pos) { this.pos = pos; }
    public ChunkPos m_7697_() { return pos; }
    private int index(BlockPos pos) { return ((pos.m_123342_() + 64) * 16 + (pos.m_123343_() & 15)) * 16 + (pos.m_123341_() & 15); }

    public BlockState m_8055_(BlockPos pos) {
        int y = pos.m_123342_();
        return y < -64 || y >= 320 || blocks[index(pos)] == null ? Blocks.f_50016_.m_49966_() : blocks[index(pos)];
    }

    public BlockState m_6978_(BlockPos pos, BlockState state, boolean isMoving) {
        BlockState old = m_8055_(pos);
        blocks[index(pos)] = state;
        return old;
    }
}

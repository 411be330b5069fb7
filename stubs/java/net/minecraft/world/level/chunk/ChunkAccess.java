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

    private int index(BlockPos pos) {
        int y = pos.m_123342_() + 64;
        return y < 0 || y >= 384 ? -1 : (y * 16 + (pos.m_123343_() & 15)) * 16 + (pos.m_123341_() & 15);
    }

    public BlockState m_8055_(BlockPos pos) {
        int i = index(pos);
        return i < 0 || blocks[i] == null ? Blocks.f_50016_.m_49966_() : blocks[i];
    }

    public BlockState m_6978_(BlockPos pos, BlockState state, boolean isMoving) {
        BlockState old = m_8055_(pos);
        if (index(pos) >= 0) blocks[index(pos)] = state;
        return old;
    }
}

// Stand-in for Minecraft's Block: one state, known by its plain name.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final Map<String, Block> BY_NAME = new HashMap<>();
    public final String name;
    public final boolean solid;
    private final BlockState defaultState = new BlockState(this);

    public Block(String name, boolean solid) { this.name = name; this.solid = solid; BY_NAME.put(name, this); }
    public BlockState m_49966_() { return defaultState; }
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { }
}

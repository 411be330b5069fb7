// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class SaplingBlock extends Block {
	public SaplingBlock() { super(false); }
	public void m_222000_(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) { level.setBlock(pos, Blocks.f_49999_.m_49966_()); }

	public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// Here the test is open sky above plus a 1 in 7 roll; Minecraft tests light level with
		// that roll.
		if (level.canSeeSky(pos.m_7494_()) && random.m_188503_(7) == 0) m_222000_(level, pos, state, random);
	}
}

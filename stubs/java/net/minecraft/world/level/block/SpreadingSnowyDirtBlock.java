// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public class SpreadingSnowyDirtBlock extends Block {
	public SpreadingSnowyDirtBlock() { super(true); }

	public void randomTick(BlockState state, ServerLevel level, BlockPos pos, net.minecraft.util.RandomSource random) {
		// Reverts whenever the sky is hidden and never spreads; Minecraft tests the block above
		// and spreads grass.
		if (!level.canSeeSky(pos.m_7494_())) level.setBlock(pos, Blocks.f_50493_.m_49966_());
	}
}

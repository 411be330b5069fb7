// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;

public record BlockState(Block getBlock) {
	public boolean m_60713_(Block block) { return getBlock == block; }
	public boolean m_60795_() { return getBlock == Blocks.f_50016_; }
	public boolean m_280296_() { return getBlock.solid; }
}

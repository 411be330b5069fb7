// Stand-in for Minecraft.
package net.minecraft.world.level;

public record ChunkPos(int f_45578_, int f_45579_) {
	public int m_45604_() { return f_45578_ << 4; }
	public int m_45605_() { return f_45579_ << 4; }
}

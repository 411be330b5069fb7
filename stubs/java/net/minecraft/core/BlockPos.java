// Stand-in for Minecraft.
package net.minecraft.core;

/**
 * No equals or hashCode here, so equal coordinates stay unequal, unlike Minecraft's BlockPos.
 */
public class BlockPos {
	protected int x, y, z;

	public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public static BlockPos m_274561_(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public int m_123341_() { return x; }
	public int m_123342_() { return y; }
	public int m_123343_() { return z; }
	public BlockPos m_7494_() { return m_6630_(1); }
	public BlockPos m_7495_() { return m_6630_(-1); }
	public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }
	public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
	public String toString() { return x + " " + y + " " + z; }

	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos() { super(0, 0, 0); }
		public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
		public MutableBlockPos m_122178_(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
		public MutableBlockPos m_142448_(int y) { this.y = y; return this; }
	}
}

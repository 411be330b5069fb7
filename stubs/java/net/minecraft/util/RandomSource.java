// Stand-in for Minecraft.
package net.minecraft.util;

public class RandomSource extends java.util.Random {
	/**
	 * Minecraft's RandomSource is an interface; here it is a class over java.util.Random.
	 */
	public RandomSource(long seed) { super(seed); }
	public int m_188503_(int bound) { return nextInt(bound); }
}

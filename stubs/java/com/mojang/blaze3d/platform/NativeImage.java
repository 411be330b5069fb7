// Stand-in for blaze3d.
package com.mojang.blaze3d.platform;

public class NativeImage {
	/**
	 * Fixed at 16 by 16; a real NativeImage takes its size.
	 */
	private final int[] pixels = new int[256];

	public int m_84985_(int x, int y) { return pixels[y * 16 + x]; }
	public void m_84988_(int x, int y, int abgr) { pixels[y * 16 + x] = abgr; }
}

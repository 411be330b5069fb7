// Stand-in for Minecraft.
package net.minecraft.nbt;

public class CompoundTag extends java.util.HashMap<String, Object> {
	public void m_128405_(String key, int value) { put(key, value); }
	public void m_128379_(String key, boolean value) { put(key, value); }
	/**
	 * Wrong types throw here; Minecraft returns the default.
	 */
	public int m_128451_(String key) { return (int) getOrDefault(key, 0); }
	public boolean m_128471_(String key) { return (boolean) getOrDefault(key, false); }
}

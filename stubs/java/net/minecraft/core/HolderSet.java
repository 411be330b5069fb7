// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.List;

/**
 * A record over a list, where Minecraft's HolderSet is an interface.
 */
public record HolderSet<T>(List<Holder<T>> holders) {
	public java.util.stream.Stream<Holder<T>> m_203614_() { return holders.stream(); }
	public int m_203632_() { return holders.size(); }
	public Holder<T> m_203662_(int index) { return holders.get(index); }
}

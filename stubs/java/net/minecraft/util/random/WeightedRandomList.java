// Stand-in for Minecraft.
package net.minecraft.util.random;

import java.util.*;

public record WeightedRandomList<E>(List<E> entries, java.util.function.ToIntFunction<E> weight) {
	public Optional<E> m_216829_(net.minecraft.util.RandomSource random) {
		// If every weight is zero, nextInt(0) throws here, while Minecraft's list then gives an
		// empty result.
		int pick = entries.isEmpty() ? 0 : random.m_188503_(entries.stream().mapToInt(weight).sum());
		for (E entry : entries) if ((pick -= weight.applyAsInt(entry)) < 0) return Optional.of(entry);
		return Optional.empty();
	}
}

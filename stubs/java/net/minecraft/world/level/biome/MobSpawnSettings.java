// Stand-in for Minecraft.
package net.minecraft.world.level.biome;

import java.util.*;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.*;

public record MobSpawnSettings(Map<MobCategory, List<SpawnerData>> spawners) {
	public WeightedRandomList<SpawnerData> m_151798_(MobCategory category) {
		return new WeightedRandomList<>(spawners.getOrDefault(category, List.of()), data -> data.weight);
	}

	/**
	 * Lacks the minimum and maximum group counts of Minecraft's SpawnerData.
	 */
	public static class SpawnerData {
		public final EntityType<?> f_48404_;
		public final int weight;

		public SpawnerData(EntityType<?> type, int weight) { f_48404_ = type; this.weight = weight; }
	}
}

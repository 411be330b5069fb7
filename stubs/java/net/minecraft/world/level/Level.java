// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;

public class Level implements LevelHeightAccessor {
	public static final ResourceKey<Level> f_46428_ = new ResourceKey<>("overworld");
	public static final ResourceKey<Level> f_46429_ = new ResourceKey<>("the_nether");
	/**
	 * The fixed seed makes each run repeat the same rolls; Minecraft seeds a level's random
	 * afresh.
	 */
	public final RandomSource f_46441_ = new RandomSource(20);
	private final ResourceKey<Level> dimension;
	protected long gameTime;
	public long dayTime;

	public Level(ResourceKey<Level> dimension) { this.dimension = dimension; }
	public ResourceKey<Level> m_46472_() { return dimension; }
	public long m_46467_() { return gameTime; }
	public long m_46468_() { return dayTime; }
}

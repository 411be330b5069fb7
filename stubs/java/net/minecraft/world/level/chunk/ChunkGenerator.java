// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import java.util.List;
import java.util.concurrent.*;
import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.blending.Blender;

/**
 * Only abstract hooks here, whereas Minecraft's ChunkGenerator also implements biome filling,
 * structure placement and feature decoration itself.
 */
public abstract class ChunkGenerator {
	protected final BiomeSource f_62137_;

	protected ChunkGenerator(BiomeSource biomeSource) { this.f_62137_ = biomeSource; }
	public BiomeSource getBiomeSource() { return f_62137_; }
	protected abstract Codec<? extends ChunkGenerator> m_6909_();
	public abstract CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState randomState, StructureManager structureManager, ChunkAccess chunk);
	public abstract void m_214194_(WorldGenRegion region, StructureManager structureManager, RandomState randomState, ChunkAccess chunk);
	public abstract void m_213679_(WorldGenRegion region, long seed, RandomState randomState, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunk, GenerationStep.Carving step);
	public abstract void m_6929_(WorldGenRegion region);
	public abstract int m_6331_();
	public abstract int m_6337_();
	public abstract int m_142062_();
	public abstract int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState);
	public abstract NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState randomState);
	public abstract void m_213600_(List<String> info, RandomState randomState, BlockPos pos);
}

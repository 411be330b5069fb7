/*
 * Makes every block from its coordinates and three static settings alone: blockAt checks the three
 * cavern bands, then the bedrock rows, then the fill block. The chunk fill, the height scan and
 * the column query all call blockAt, so they agree on every block. No seed or random state is
 * read, so equal settings give equal terrain. The remaining generation steps have empty bodies and
 * add nothing.
 */
package com.yourname.endlesscaverns.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;

// Bedrock at y -64 and y 127, air above, baseMaterial between, hollowed by three layers of caverns
public class CavernGenerator extends ChunkGenerator {
    public static final Codec<CavernGenerator> CODEC = RecordCodecBuilder.create((instance) ->
            instance.group(
                    BiomeSource.f_47888_.fieldOf("biome_source").forGetter((CavernGenerator generator) -> generator.f_62137_)
            ).apply(instance, instance.stable(CavernGenerator::new))
    );

    // Set by CavernCustomizeScreen, read as chunks are made
    public static boolean isOreWorld = false;
    /**
     * These are static, so every generator shares them, and a change reaches only chunks made
     * after it.
     */
    public static BlockState baseMaterial = Blocks.f_152550_.m_49966_();
    public static boolean enableBaseCommands = true;
    public static boolean glassOceanBulbs = true;

    // Per layer: floor height, least and extra height; the lowest is an ocean
    private static final int[][] LAYERS = {{-48, 30, 10}, {8, 5, 10}, {64, 5, 10}};
    private static final Block[] ORES = {Blocks.f_49997_, Blocks.f_49996_, Blocks.f_152505_, Blocks.f_49995_,
            Blocks.f_50173_, Blocks.f_50059_, Blocks.f_50089_, Blocks.f_50264_};

    public CavernGenerator(BiomeSource biomeSource) {
        super(biomeSource);
    }

    // A smooth wave from -1 to 1 over x and z
    private static double wave(int x, int z, double scale, int phase) {
        return (Math.sin(x / scale + phase) + Math.sin(z / (scale * 1.3) + phase * 2)) / 2;
    }

    private static BlockState blockAt(int x, int y, int z) {
        for (int[] layer : LAYERS) {
            // The floor is the base plus round(6 * wave), which is -6 to 6, and the base is also
            // the phase. For the middle layer the floor lies between 2 and 14.
            int floor = layer[0] + (int) Math.round(6 * wave(x, z, 31.0, layer[0]));
            // (wave + 1) / 2 runs from 0 to 1, so bands are 30 to 40 tall in the ocean and 5 to 15
            // tall in the two layers above.
            int ceiling = floor + layer[1] + (int) Math.round(layer[2] * (wave(x, z, 23.0, layer[0] + 3) + 1) / 2);
            if (y >= floor && y < ceiling) {
                // Only the dry layers pass y >= 0. The ocean's top block is at most -42 + 40 - 1 =
                // -3, and the upper floors start at 2.
                if (y >= 0) return Blocks.f_50016_.m_49966_();
                // Hollow glass bulbs every 48 blocks in the ocean
                double dx = Math.floorMod(x, 48) - 24, dy = y + 30, dz = Math.floorMod(z, 48) - 24;
                double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // The bulb centre is at y -30. Within 4 of it is air, and from 4 up to under 5 is
                // the f_50058_ shell, but only inside the ocean band. Four blocks straight below
                // the centre, at y -34, the distance is exactly 4, so that block is shell.
                if (glassOceanBulbs && distance < 5) return (distance < 4 ? Blocks.f_50016_ : Blocks.f_50058_).m_49966_();
                return Blocks.f_49990_.m_49966_();
            }
            if (y == floor - 1) {
                // Sand under water; dry floors are grass with patches
                double patch = wave(x + z / 2, z - x / 3, 9.0, 7);
                // floor < 0 means the ocean, so every ocean floor is f_49992_. Dry floors run the
                // tests in order: for example, patch 0.6 gives f_50599_ and -0.6 gives f_50493_.
                Block block = floor < 0 || patch > 0.85 ? Blocks.f_49992_ : patch < -0.7 ? Blocks.f_152544_ : patch < -0.55 ? Blocks.f_50493_
                        : patch > 0.7 ? Blocks.f_50195_ : patch > 0.55 ? Blocks.f_50599_ : Blocks.f_50440_;
                return block.m_49966_();
            }
        }
        // No band reaches these rows, since band and floor blocks span -55 to 84, so rows -64 and
        // 127 are always f_50752_.
        if (y == -64 || y == 127) return Blocks.f_50752_.m_49966_();
        if (y > 127) return Blocks.f_50016_.m_49966_();
        // In the ore world one block in eight is ore, by a position hash
        int hash = (x * 73856093 ^ y * 19349663 ^ z * 83492791) * 0x5bd1e995;
        // Multiplying only carries bits upward, so this folds the high bits into the low ones
        // tested next.
        hash ^= hash >>> 15;
        // One hash in eight passes, and the ore index uses bits 3 and up, apart from the bits that
        // chose ore.
        return isOreWorld && (hash & 7) == 0 ? ORES[(hash >>> 3) % ORES.length].m_49966_() : baseMaterial;
    }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() {
        return CODEC;
    }

    @Override
    public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState randomState, StructureManager structureManager, ChunkAccess chunk) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // The loop runs x fastest, then z, then y. For example, i = 300 is offset x 12, z 2 from
        // the chunk corner, at y -63. All 98,304 blocks are set before the future is returned
        // already complete.
        for (int i = 0; i < 16 * 16 * 384; i++) {
            pos.m_122178_(chunk.m_7697_().m_45604_() + i % 16, i / 256 - 64, chunk.m_7697_().m_45605_() + i / 16 % 16);
            chunk.m_6978_(pos, blockAt(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), false);
        }
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public void m_214194_(WorldGenRegion region, StructureManager structureManager, RandomState randomState, ChunkAccess chunk) {
    }

    @Override
    public void m_213679_(WorldGenRegion region, long seed, RandomState randomState, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunk, GenerationStep.Carving step) {
    }

    @Override
    public void m_6929_(WorldGenRegion region) {
    }

    @Override
    public int m_6331_() {
        return 384;
    }

    @Override
    public int m_6337_() {
        return 0;
    }

    @Override
    public int m_142062_() {
        return -64;
    }

    @Override
    public int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
        // Steps down from 320 while the block under y passes m_60795_, stopping at -64. The
        // heightmap type does not change the result.
        int y = 320;
        while (y > -64 && blockAt(x, y - 1, z).m_60795_()) y--;
        return y;
    }

    @Override
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState randomState) {
        BlockState[] states = new BlockState[384];
        for (int y = -64; y < 320; y++) states[y + 64] = blockAt(x, y, z);
        return new NoiseColumn(-64, states);
    }

    @Override
    public void m_213600_(List<String> info, RandomState randomState, BlockPos pos) {
    }
}

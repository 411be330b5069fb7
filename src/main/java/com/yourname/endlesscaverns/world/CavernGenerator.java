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

/**
 * One endless cavern: bedrock at the bottom, a bedrock roof at y 127 with air above it, and
 * baseMaterial between, hollowed by three layers of caverns. Every block is a function of (x, y, z)
 * and the settings below, with no world seed, so fillFromNoise, getBaseColumn and getBaseHeight agree.
 */
public class CavernGenerator extends ChunkGenerator {

    public static final Codec<CavernGenerator> CODEC = RecordCodecBuilder.create((instance) ->
            instance.group(
                    BiomeSource.f_47888_.fieldOf("biome_source").forGetter((CavernGenerator generator) -> generator.f_62137_)
            ).apply(instance, instance.stable(CavernGenerator::new))
    );

    // Written by CavernCustomizeScreen, read whenever a chunk is generated
    public static boolean isOreWorld = false;
    public static BlockState baseMaterial = Blocks.f_152550_.m_49966_();
    public static boolean enableBaseCommands = true;
    public static boolean glassOceanBulbs = true;

    private static final int MIN_Y = -64;
    private static final int HEIGHT = 384;
    private static final int ROOF_Y = 127;
    private static final int SEA_LEVEL = 0;
    /**
     * Per layer, from the bottom up: the mean floor height, the least height of the cavern and how
     * much more it can grow. The lowest layer lies wholly below sea level, so it is an ocean.
     */
    private static final int[][] LAYERS = {{-48, 30, 10}, {8, 5, 10}, {64, 5, 10}};
    private static final int BULB_SPACING = 48;
    private static final int BULB_Y = -30;
    private static final double BULB_RADIUS = 5.0;
    private static final Block[] ORES = {Blocks.f_49997_, Blocks.f_49996_, Blocks.f_152505_, Blocks.f_49995_,
            Blocks.f_50173_, Blocks.f_50059_, Blocks.f_50089_, Blocks.f_50264_};

    public CavernGenerator(BiomeSource biomeSource) {
        super(biomeSource);
    }

    // A smooth wave in [-1, 1] over x and z. Each phase gives its own pattern.
    private static double wave(int x, int z, double scale, int phase) {
        return (Math.sin(x / scale + phase) + Math.sin(z / (scale * 1.3) + phase * 2)) / 2;
    }

    // Dry floors are mostly grass, with patches of the other floors animals spawn on
    private static BlockState floorBlock(int x, int z) {
        double patch = wave(x + z / 2, z - x / 3, 9.0, 7);
        if (patch < -0.7) return Blocks.f_152544_.m_49966_();
        if (patch < -0.55) return Blocks.f_50493_.m_49966_();
        if (patch > 0.85) return Blocks.f_49992_.m_49966_();
        if (patch > 0.7) return Blocks.f_50195_.m_49966_();
        if (patch > 0.55) return Blocks.f_50599_.m_49966_();
        return Blocks.f_50440_.m_49966_();
    }

    // The base material, where the ore world turns one block in eight into ore by a position hash
    private static BlockState rock(int x, int y, int z) {
        if (isOreWorld) {
            int hash = x * 73856093 ^ y * 19349663 ^ z * 83492791;
            hash ^= hash >>> 13;
            hash *= 0x5bd1e995;
            hash ^= hash >>> 15;
            if ((hash & 7) == 0) return ORES[(hash >>> 3) % ORES.length].m_49966_();
        }
        return baseMaterial;
    }

    // Cavern space below sea level is water, but inside a glass bulb's shell it is air
    private static BlockState water(int x, int y, int z) {
        if (glassOceanBulbs) {
            double dx = Math.floorMod(x, BULB_SPACING) - BULB_SPACING / 2;
            double dz = Math.floorMod(z, BULB_SPACING) - BULB_SPACING / 2;
            double distance = Math.sqrt(dx * dx + (y - BULB_Y) * (y - BULB_Y) + dz * dz);
            if (distance < BULB_RADIUS - 1) return Blocks.f_50016_.m_49966_();
            if (distance < BULB_RADIUS) return Blocks.f_50058_.m_49966_();
        }
        return Blocks.f_49990_.m_49966_();
    }

    private static BlockState[] column(int x, int z) {
        BlockState[] column = new BlockState[HEIGHT];
        for (int y = MIN_Y; y < MIN_Y + HEIGHT; y++) {
            column[y - MIN_Y] = y > ROOF_Y ? Blocks.f_50016_.m_49966_()
                    : y == MIN_Y || y == ROOF_Y ? Blocks.f_50752_.m_49966_() : rock(x, y, z);
        }
        for (int layer = 0; layer < LAYERS.length; layer++) {
            // Floor and ceiling rise and fall smoothly, and the cavern is always at least 5 high
            int floor = LAYERS[layer][0] + (int) Math.round(6 * wave(x, z, 31.0, layer));
            int ceiling = floor + LAYERS[layer][1] + (int) Math.round(LAYERS[layer][2] * (wave(x, z, 23.0, layer + 3) + 1) / 2);
            for (int y = floor; y < ceiling; y++) {
                column[y - MIN_Y] = y < SEA_LEVEL ? water(x, y, z) : Blocks.f_50016_.m_49966_();
            }
            column[floor - 1 - MIN_Y] = floor < SEA_LEVEL ? Blocks.f_49992_.m_49966_() : floorBlock(x, z);
        }
        return column;
    }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() {
        return CODEC;
    }

    @Override
    public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState randomState, StructureManager structureManager, ChunkAccess chunk) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int minX = chunk.m_7697_().m_45604_();
        int minZ = chunk.m_7697_().m_45605_();
        for (int x = minX; x < minX + 16; x++) {
            for (int z = minZ; z < minZ + 16; z++) {
                BlockState[] column = column(x, z);
                for (int i = 0; i < HEIGHT; i++) {
                    chunk.m_6978_(pos.m_122178_(x, MIN_Y + i, z), column[i], false);
                }
            }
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
        return HEIGHT;
    }

    @Override
    public int m_6337_() {
        return SEA_LEVEL;
    }

    @Override
    public int m_142062_() {
        return MIN_Y;
    }

    @Override
    public int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
        BlockState[] column = column(x, z);
        int top = HEIGHT;
        while (top > 0 && column[top - 1].m_60795_()) top--;
        return MIN_Y + top;
    }

    @Override
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState randomState) {
        return new NoiseColumn(MIN_Y, column(x, z));
    }

    @Override
    public void m_213600_(List<String> info, RandomState randomState, BlockPos pos) {
    }
}

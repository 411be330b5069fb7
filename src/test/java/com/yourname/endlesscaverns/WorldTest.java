package com.yourname.endlesscaverns;

import static org.junit.jupiter.api.Assertions.*;

import com.yourname.endlesscaverns.world.CavernGenerator;
import com.yourname.endlesscaverns.world.biome.CavernBiomeSource;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import org.junit.jupiter.api.*;
import standin.Host;

/** Jobs 1 to 4: loading, the world preset, the cavern generator and the biome source. */
class WorldTest {
    @AfterEach
    void resetSettings() {
        CavernGenerator.isOreWorld = false;
        CavernGenerator.glassOceanBulbs = true;
        CavernGenerator.baseMaterial = Blocks.f_152550_.m_49966_();
    }

    @Test
    void loadingRegistersBothCodecsAndThePresetDecodesIntoTheLevelsGenerator() throws Exception {
        Host.load();
        assertSame(CavernGenerator.CODEC, Registry.of(Registries.f_256783_).get("endlesscaverns:cavern_generator"));
        assertSame(CavernBiomeSource.CODEC, Registry.of(Registries.f_256826_).get("endlesscaverns:cavern_biome_source"));

        MinecraftServer server = Host.createServer();
        CavernGenerator generator = assertInstanceOf(CavernGenerator.class, server.overworld.m_7726_().m_8481_());
        HolderSet<Biome> biomes = assertInstanceOf(CavernBiomeSource.class, generator.getBiomeSource()).getBiomes();
        assertEquals(List.of("minecraft:plains", "minecraft:forest", "minecraft:ocean").stream().map(Registry.of(Registries.f_256952_)::get).toList(),
                biomes.m_203614_().map(Holder::m_203334_).toList());
        BlockState[] column = generator.m_214184_(-21, 40, null, null).column();
        for (int y = -64; y < 320; y++) assertSame(column[y + 64], server.overworld.m_8055_(new BlockPos(-21, y, 40)), "y " + y);
    }

    private static ChunkAccess chunk(int x, int z) {
        return new CavernGenerator(null).m_213974_(null, null, null, null, new ChunkAccess(new ChunkPos(x, z))).join();
    }

    private static Block at(ChunkAccess chunk, int x, int y, int z) {
        return chunk.m_8055_(new BlockPos(x, y, z)).getBlock();
    }

    private static Set<Block> blocksIn(ChunkAccess chunk) {
        Set<Block> blocks = new HashSet<>();
        for (int i = 0; i < 16 * 16 * 384; i++) blocks.add(at(chunk, i % 16, i / 256 - 64, i / 16 % 16));
        return blocks;
    }

    @Test
    void generatorBuildsFloorsOfCavernsBetweenBedrockAndOceansBelowSeaLevel() {
        ChunkAccess chunk = chunk(0, 0);
        Set<Block> floors = new HashSet<>();
        for (int i = 0; i < 256; i++) {
            int x = i % 16;
            int z = i / 16;
            assertEquals(List.of(Blocks.f_50752_, Blocks.f_50752_, Blocks.f_50016_), List.of(at(chunk, x, -64, z), at(chunk, x, 127, z), at(chunk, x, 128, z)));
            for (int y = -63; y < 127; y++) {
                Block block = at(chunk, x, y, z);
                Block above = at(chunk, x, y + 1, z);
                if (y < 0) assertNotSame(Blocks.f_50016_, block, x + " " + y + " " + z);
                if (block.solid && (above == Blocks.f_50016_ || above == Blocks.f_49990_)) {
                    floors.add(block);
                    assertSame(above, at(chunk, x, y + 2, z), "two clear blocks over " + x + " " + y + " " + z);
                }
            }
        }
        assertTrue(Set.of(Blocks.f_50440_, Blocks.f_152544_, Blocks.f_50493_, Blocks.f_50599_, Blocks.f_50195_, Blocks.f_49992_).containsAll(floors));
        assertTrue(floors.containsAll(Set.of(Blocks.f_50440_, Blocks.f_49992_)), floors.toString());
    }

    @Test
    void settingsTurnBulbsAndOreOnAndSetTheBaseMaterial() {
        CavernGenerator.glassOceanBulbs = false;
        // Chunk 1, 1 holds a bulb, centred at 24, -30, 24
        assertFalse(blocksIn(chunk(1, 1)).contains(Blocks.f_50058_));
        CavernGenerator.glassOceanBulbs = true;
        ChunkAccess bulb = chunk(1, 1);
        assertEquals(List.of(Blocks.f_50058_, Blocks.f_50016_), List.of(at(bulb, 24, -34, 24), at(bulb, 24, -30, 24)));

        assertTrue(blocksIn(bulb).stream().noneMatch(block -> block.name.endsWith("_ore")));
        CavernGenerator.isOreWorld = true;
        CavernGenerator.baseMaterial = Blocks.f_50134_.m_49966_();
        Set<Block> blocks = blocksIn(chunk(1, 1));
        assertEquals(8, blocks.stream().filter(block -> block.name.endsWith("_ore")).count());
        assertTrue(blocks.contains(Blocks.f_50134_) && !blocks.contains(Blocks.f_152550_));
    }

    @Test
    void biomeSourcePicksOneBiomePer64WideCell() {
        CavernBiomeSource source = new CavernBiomeSource(new HolderSet<>(List.of(new Holder<>(new Biome(null)), new Holder<>(new Biome(null)), new Holder<>(new Biome(null)))));
        // The cells at x 0 to 63 and at x -64 to -1, both at z -64 to -1, hold different biomes
        for (int i = 0; i < 64; i++) {
            assertSame(source.m_203407_(0, 0, -64, null), source.m_203407_(i, 9, -1 - i, null));
            assertSame(source.m_203407_(-64, 0, -64, null), source.m_203407_(-1 - i, 0, -64 + i, null));
        }
        assertNotSame(source.m_203407_(0, 0, -1, null), source.m_203407_(-1, 0, -1, null));
    }
}

package com.yourname.endlesscaverns.world.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;

/**
 * Biomes are chosen per 64x64 column. Y and the climate sampler are ignored, so the result depends
 * only on the cell and the order of the set.
 */
public class CavernBiomeSource extends BiomeSource {

    // Constructor CODEC para la serialización (guardar/cargar datapacks)
    public static final Codec<CavernBiomeSource> CODEC = RecordCodecBuilder.create((instance) ->
            instance.group(
                    RegistryCodecs.m_206277_(Registries.f_256952_).fieldOf("biomes").forGetter(CavernBiomeSource::getBiomes)
            ).apply(instance, instance.stable(CavernBiomeSource::new))
    );

    private final HolderSet<Biome> biomes;

    public CavernBiomeSource(HolderSet<Biome> biomes) {
        this.biomes = biomes;
    }

    public HolderSet<Biome> getBiomes() {
        return this.biomes;
    }

    @Override
    protected Codec<? extends BiomeSource> m_5820_() {
        return CODEC;
    }

    @Override
    protected Stream<Holder<Biome>> m_274359_() {
        return this.biomes.m_203614_();
    }

    @Override
    public Holder<Biome> m_203407_(int x, int y, int z, Climate.Sampler sampler) {
        // Usamos coordenadas X y Z (ignoramos Y para que sea homogéneo verticalmente)

        // Usamos un tamaño de celda de 64 bloques (mismo bioma cada 64x64)
        int scale = 64 / 4; // x and z are in quarter blocks
        // floorDiv keeps negative coordinates in their own cells: x = -1 gives cell -1, and x =
        // 40 gives cell 2.
        int cellX = Math.floorDiv(x, scale);
        int cellZ = Math.floorDiv(z, scale);

        // Hash determinista simple
        long seed = cellX * 341873128712L + cellZ * 132897987541L;
        // The xor-shifts and the multiply spread the cell coordinates so that neighbouring cells
        // get unrelated indices.
        seed = (seed ^ (seed >>> 16)) * 2685821657736338717L;
        seed = seed ^ (seed >>> 16);

        // The set must not be empty or the modulo throws. For a value n, the remainder lies in
        // (-n, n), and abs maps it to 0..n-1.
        int index = Math.abs((int)(seed % this.biomes.m_203632_()));
        return this.biomes.m_203662_(index);
    }
}

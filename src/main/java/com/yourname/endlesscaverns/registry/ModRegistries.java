/*
 * Declares deferred registers for chunk generator codecs and biome source codecs under the
 * endlesscaverns namespace, and adds one entry to each that supplies the codec of CavernGenerator
 * or CavernBiomeSource.
 */
package com.yourname.endlesscaverns.registry;

import com.mojang.serialization.Codec;
import com.yourname.endlesscaverns.world.CavernGenerator;
import com.yourname.endlesscaverns.world.biome.CavernBiomeSource;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModRegistries {

    public static final DeferredRegister<Codec<? extends ChunkGenerator>> CHUNK_GENERATORS =
            DeferredRegister.create(Registries.f_256783_, "endlesscaverns");

    public static final DeferredRegister<Codec<? extends BiomeSource>> BIOME_SOURCES =
            DeferredRegister.create(Registries.f_256826_, "endlesscaverns");

    /**
     * The supplier runs when the deferred register performs registration, not when this class
     * loads. The entry's id becomes endlesscaverns:cavern_generator.
     */
    public static final RegistryObject<Codec<CavernGenerator>> CAVERN_GENERATOR =
            CHUNK_GENERATORS.register("cavern_generator", () -> CavernGenerator.CODEC);

    // Registro para el Biome Source
    public static final RegistryObject<Codec<CavernBiomeSource>> CAVERN_BIOME_SOURCE =
            BIOME_SOURCES.register("cavern_biome_source", () -> CavernBiomeSource.CODEC);
}

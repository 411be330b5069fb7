// Stand-in for Minecraft.
package net.minecraft.core.registries;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.*;

public class Registries {
	/**
	 * Keys here hold bare strings, not the namespaced locations Minecraft's keys carry.
	 */
	public static final ResourceKey<Registry<Codec<? extends net.minecraft.world.level.chunk.ChunkGenerator>>> f_256783_ = new ResourceKey<>("chunk_generator");
	public static final ResourceKey<Registry<Codec<? extends BiomeSource>>> f_256826_ = new ResourceKey<>("biome_source");
	public static final ResourceKey<Registry<Biome>> f_256952_ = new ResourceKey<>("biome");
}

// Stand-in for Minecraft.
package net.minecraft.world.level.biome;

import java.util.stream.Stream;
import com.mojang.serialization.Codec;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;

public abstract class BiomeSource {
	public static final Codec<BiomeSource> f_47888_ = json -> Registry.dispatch(Registries.f_256826_, json);

	protected abstract Codec<? extends BiomeSource> m_5820_();
	protected abstract Stream<Holder<Biome>> m_274359_();
	public abstract Holder<Biome> m_203407_(int x, int y, int z, Climate.Sampler sampler);
}

// Stand-in for Minecraft.
package net.minecraft.core;

public class RegistryCodecs {
	public static <E> com.mojang.serialization.Codec<HolderSet<E>> m_206277_(net.minecraft.resources.ResourceKey<? extends Registry<E>> key) {
		// Reads id arrays only, no tags.
		return json -> new HolderSet<>(json.getAsJsonArray().asList().stream().map(id -> new Holder<>(Registry.of(key).get(id.getAsString()))).toList());
	}
}

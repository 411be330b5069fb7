// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.HashMap;
import com.mojang.serialization.Codec;
import net.minecraft.resources.ResourceKey;

public class Registry<T> extends HashMap<String, T> {
	private static final HashMap<ResourceKey<?>, Registry<?>> REGISTRIES = new HashMap<>();

	@SuppressWarnings("unchecked")
	public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry<>()); }

	public static <T> T dispatch(ResourceKey<? extends Registry<Codec<? extends T>>> key, com.google.gson.JsonElement json) {
		// An unknown or missing type throws NullPointerException, not a decode error.
		return of(key).get(json.getAsJsonObject().get("type").getAsString()).decode(json);
	}
}

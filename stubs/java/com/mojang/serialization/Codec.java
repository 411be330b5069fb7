// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface Codec<A> {
	/**
	 * Reads a Gson element directly, unlike DataFixerUpper, which decodes through DynamicOps and
	 * returns a DataResult.
	 */
	A decode(com.google.gson.JsonElement json);
	default RecordCodecBuilder<Object, A> fieldOf(String name) { return new RecordCodecBuilder<>(json -> decode(json.get(name))); }
}

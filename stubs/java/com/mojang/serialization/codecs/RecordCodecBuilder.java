// Stand-in for DataFixerUpper.
package com.mojang.serialization.codecs;

import java.util.function.Function;
import com.google.gson.JsonObject;

public record RecordCodecBuilder<O, F>(Function<JsonObject, F> decoder) {
	/**
	 * The getter is ignored; DataFixerUpper keeps it for encoding.
	 */
	public <P> RecordCodecBuilder<P, F> forGetter(Function<P, F> getter) { return new RecordCodecBuilder<>(decoder); }
	public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<? super F, ? extends O> constructor) { return new RecordCodecBuilder<>(json -> constructor.apply(decoder.apply(json))); }

	public static <O> com.mojang.serialization.Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return json -> builder.apply(new Instance<>()).decoder.apply(json.getAsJsonObject());
	}

	public static class Instance<O> {
		public <T> T stable(T value) { return value; }
		public <F> RecordCodecBuilder<O, F> group(RecordCodecBuilder<O, F> field) { return field; }
	}
}

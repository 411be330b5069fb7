// Stand-in for DataFixerUpper's RecordCodecBuilder: a codec of an object of one field.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(Function<JsonObject, F> decoder) {
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return json -> builder.apply(new Instance<>()).decoder.apply(json.getAsJsonObject());
    }

    public static class Instance<O> {
        public <T> T stable(T value) { return value; }
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> field) { return new P1<>(field); }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> field) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<? super F1, ? extends O> constructor) {
            return new RecordCodecBuilder<>(json -> constructor.apply(field.decoder.apply(json)));
        }
    }
}

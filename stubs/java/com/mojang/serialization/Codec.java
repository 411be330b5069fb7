// Stand-in for DataFixerUpper's Codec, decoding Gson JSON.
package com.mojang.serialization;

public interface Codec<A> {
    A decode(com.google.gson.JsonElement json);
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}

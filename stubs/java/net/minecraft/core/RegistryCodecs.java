// Stand-in for Minecraft's RegistryCodecs.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import java.util.ArrayList;

public class RegistryCodecs {
    // Registry ids into a HolderSet
    public static <E> Codec<HolderSet<E>> m_206277_(net.minecraft.resources.ResourceKey<? extends Registry<E>> key) {
        return json -> {
            ArrayList<Holder<E>> holders = new ArrayList<>();
            json.getAsJsonArray().forEach(id -> holders.add(new Holder<>(Registry.of(key).get(id.getAsString()))));
            return new HolderSet<>(holders);
        };
    }
}

// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class DeferredRegister<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final String modid;
	private final java.util.List<Runnable> entries = new java.util.ArrayList<>();

	private DeferredRegister(ResourceKey<? extends Registry<T>> key, String modid) { this.key = key; this.modid = modid; }
	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) { return new DeferredRegister<>(key, modid); }
	/**
	 * Any event posted on the bus runs all entries, not only Forge's registry event, so each post
	 * registers them again.
	 */
	public void register(net.minecraftforge.eventbus.api.IEventBus bus) { bus.addListener(net.minecraftforge.eventbus.api.Event.class, event -> entries.forEach(Runnable::run)); }

	public <I extends T> RegistryObject<I> register(String name, java.util.function.Supplier<? extends I> supplier) {
		RegistryObject<I> object = new RegistryObject<>();
		// Until that post, get() gives null here, where Forge's RegistryObject throws.
		entries.add(() -> Registry.of(key).put(modid + ":" + name, object.value = supplier.get()));
		return object;
	}
}

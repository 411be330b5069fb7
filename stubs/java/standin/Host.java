// Stand-in host: loads the mod as FML does and creates the world from its preset as Minecraft does.
package standin;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
    public static final IEventBus FORGE_BUS = IEventBus.create();
    private static final ClassLoader LOADER = Host.class.getClassLoader();
    private static boolean loaded;

    // Among the mod's classes (the class-path root holding META-INF/mods.toml, less the mixin package)
    // constructs the @Mod class with its own mod bus and registers the subscribers of the client side,
    // which runs its own server; then fires registration on the mod buses
    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        registerBiomes();
        Path root = Path.of(LOADER.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        String mixins = json("endlesscaverns.mixins.json").get("package").getAsString().replace('.', '/');
        List<IEventBus> modBuses = new ArrayList<>();
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            String name = root.relativize(file).toString().replace(File.separatorChar, '/');
            if (name.startsWith(mixins + "/")) continue;
            Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, LOADER);
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) FORGE_BUS.register(type);
            if (type.isAnnotationPresent(Mod.class)) {
                modBuses.add(FMLJavaModLoadingContext.get().modEventBus = IEventBus.create());
                type.getConstructor().newInstance();
            }
        }
        modBuses.forEach(bus -> bus.post(new RegisterEvent()));
    }

    // The vanilla biomes the preset names, with their spawn lists
    private static void registerBiomes() {
        Registry<Biome> biomes = Registry.of(Registries.f_256952_);
        List<SpawnerData> animals = List.of(new SpawnerData(EntityType.SHEEP, 12), new SpawnerData(EntityType.PIG, 10),
                new SpawnerData(EntityType.CHICKEN, 10), new SpawnerData(EntityType.COW, 8));
        biomes.register("minecraft:plains", new Biome(new MobSpawnSettings(Map.of(MobCategory.CREATURE, animals))));
        biomes.register("minecraft:forest", new Biome(new MobSpawnSettings(Map.of(MobCategory.CREATURE, animals.subList(0, 3)))));
        biomes.register("minecraft:ocean", new Biome(new MobSpawnSettings(Map.of(MobCategory.WATER_CREATURE,
                List.of(new SpawnerData(EntityType.SQUID, 1), new SpawnerData(EntityType.COD, 10))))));
    }

    // A server over the preset's overworld generator
    public static MinecraftServer createServer() throws IOException {
        JsonObject overworld = json("data/endlesscaverns/worldgen/world_preset/endless_caverns.json").getAsJsonObject("dimensions").getAsJsonObject("minecraft:overworld");
        return new MinecraftServer(Registry.dispatch(Registries.f_256783_, overworld.get("generator")));
    }

    private static JsonObject json(String resource) throws IOException {
        try (Reader in = new InputStreamReader(LOADER.getResourceAsStream(resource))) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}

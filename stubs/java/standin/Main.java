// Stand-in host and start: loads the mod as FML does, creates the world from its preset as Minecraft does,
// then runs one action a line from standard input.
package standin;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;

public class Main {
    public static final IEventBus FORGE_BUS = IEventBus.create();
    private static final ClassLoader LOADER = Main.class.getClassLoader();
    private static boolean loaded;

    // Among the mod's classes (the class-path root of META-INF/mods.toml, less the mixin package), constructs
    // the @Mod class on its own mod bus and registers the subscribers of the client, which runs its own
    // server; then registration fires on the mod buses
    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        // The vanilla biomes of the preset, with their spawns
        Biome plains = new Biome(new MobSpawnSettings(Map.of(MobCategory.CREATURE, List.of(new SpawnerData(EntityType.SHEEP, 12), new SpawnerData(EntityType.COW, 8)))));
        Registry.of(Registries.f_256952_).putAll(Map.of("minecraft:plains", plains, "minecraft:forest", plains,
                "minecraft:ocean", new Biome(new MobSpawnSettings(Map.of(MobCategory.WATER_CREATURE, List.of(new SpawnerData(EntityType.SQUID, 10)))))));
        Path root = Path.of(LOADER.getResource("META-INF/mods.toml").toURI()).resolve("../..").normalize();
        String mixins = json("endlesscaverns.mixins.json").get("package").getAsString() + ".";
        List<IEventBus> modBuses = new ArrayList<>();
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            String name = root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.');
            if (name.startsWith(mixins)) continue;
            Class<?> type = Class.forName(name, false, LOADER);
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(net.minecraftforge.api.distmarker.Dist.CLIENT)) FORGE_BUS.register(type);
            if (type.isAnnotationPresent(Mod.class)) {
                modBuses.add(net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().modEventBus = IEventBus.create());
                type.getConstructor().newInstance();
            }
        }
        modBuses.forEach(bus -> bus.post(new Event()));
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

    public static void main(String[] args) throws Exception {
        MixinService.start();
        load();
        MinecraftServer server = createServer();
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91073_ = server.overworld;
        LightTexture light = new LightTexture();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); MixinService.check()) {
            String[] w = in.nextLine().trim().split(" +");
            try {
                ServerPlayer player = server.m_6846_().players.stream().filter(p -> p.m_5446_().getString().equals(w[w[0].equals("respawn") ? 1 : 0])).findFirst().orElse(null);
                if (w[0].equals("join")) {
                    player = server.join(w[1]);
                } else if (w[0].equals("respawn")) {
                    server.respawn(player);
                } else if (w[0].equals("tick")) {
                    for (int i = Integer.parseInt(w[1]); i > 0; i--) server.tick();
                    System.out.println("game time " + server.overworld.m_46467_() + ", animals " + server.overworld.m_45976_(net.minecraft.world.entity.animal.Animal.class, new net.minecraft.world.phys.AABB(-3e7, -64, -3e7, 3e7, 320, 3e7)).size());
                } else if (w[0].equals("block")) {
                    BlockPos pos = new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                    if (w.length > 4) server.overworld.setBlock(pos, net.minecraft.world.level.block.Block.BY_NAME.get(w[4]).m_49966_());
                    System.out.println(pos + ": " + server.overworld.m_8055_(pos));
                } else if (w[0].equals("screen") || w[0].equals("click")) {
                    if (w[0].equals("screen")) minecraft.m_91152_(new net.minecraft.client.gui.screens.worldselection.CreateWorldScreen());
                    else minecraft.screen.renderables.get(Integer.parseInt(w[1]) - 1).onPress();
                    GuiGraphics graphics = new GuiGraphics();
                    minecraft.screen.m_88315_(graphics, 0, 0, 0);
                    System.out.println(minecraft.screen.getClass().getSimpleName() + " " + graphics.lines);
                } else if (w[0].equals("light")) {
                    server.overworld.dayTime = Long.parseLong(w[1]);
                    light.updateLightTexture(0);
                    for (int i = 0; i < 9; i++) System.out.printf("%08X%s", light.getPixels().m_84985_(i % 3, i / 3), i % 3 == 2 ? "\n" : " ");
                } else {
                    server.command(player, String.join(" ", w).substring(w[0].length()).trim());
                }
                if (player != null) System.out.printf("%s is at %.1f %.1f %.1f in %s%n", player.m_5446_().getString(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player.level.m_46472_().location());
            } catch (RuntimeException e) {
                System.out.println(e + "\nusage: join NAME | NAME /COMMAND ARGS | tick N | respawn NAME | block X Y Z [BLOCK] | screen | click N | light DAYTIME");
            }
        }
    }
}

// Stand-in host and start: loads the mod as FML does and runs its world as Minecraft does.
package standin;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import com.google.gson.*;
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
	private static boolean loaded;

	// Of the classes beside META-INF/mods.toml, less the mixins, constructs the @Mod class and registers
	// the client's subscribers, as in single-player; then registration fires
	public static synchronized void load() throws Exception {
		if (loaded) return;
		loaded = true;
		Biome plains = new Biome(new MobSpawnSettings(Map.of(MobCategory.CREATURE, List.of(new SpawnerData(EntityType.SHEEP, 12), new SpawnerData(EntityType.COW, 8)))));
		// The forest key shares the plains biome object, so both give sheep at weight 12 and cows
		// at 8, out of 20.
		Registry.of(Registries.f_256952_).putAll(Map.of("minecraft:plains", plains, "minecraft:forest", plains,
				"minecraft:ocean", new Biome(new MobSpawnSettings(Map.of(MobCategory.WATER_CREATURE, List.of(new SpawnerData(EntityType.SQUID, 10)))))));
		Path root = Path.of(Main.class.getResource("/META-INF/mods.toml").toURI()).resolve("../..").normalize();
		String mixins = json("endlesscaverns.mixins.json").get("package").getAsString() + ".";
		IEventBus modBus = net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().modEventBus = IEventBus.create();
		// Mixin classes are skipped because loading them as plain classes would fail; other
		// classes load uninitialised, so only subscribers and the mod class run code.
		for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
			String name = root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.');
			if (name.startsWith(mixins)) continue;
			Class<?> type = Class.forName(name, false, Main.class.getClassLoader());
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			// Subscribers marked server-only are skipped, and all others, whichever bus they name,
			// go on the game bus.
			if (subscriber != null && List.of(subscriber.value()).contains(net.minecraftforge.api.distmarker.Dist.CLIENT)) FORGE_BUS.register(type);
			if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
		}
		// A bare Event stands for all of FML's mod-bus events, so every mod-bus listener runs once
		// here.
		modBus.post(new Event());
	}

	public static MinecraftServer createServer() throws IOException {
		JsonObject dimensions = json("data/endlesscaverns/worldgen/world_preset/endless_caverns.json").getAsJsonObject("dimensions");
		return new MinecraftServer(Registry.dispatch(Registries.f_256783_, dimensions.getAsJsonObject("minecraft:overworld").get("generator")));
	}

	private static JsonObject json(String resource) throws IOException {
		try (Reader in = new InputStreamReader(Main.class.getResourceAsStream("/" + resource))) {
			return JsonParser.parseReader(in).getAsJsonObject();
		}
	}

	public static void main(String[] args) throws Exception {
		MixinService.start();
		load();
		MinecraftServer server = createServer();
		var minecraft = net.minecraft.client.Minecraft.m_91087_();
		// Each input line is followed by a check, so a Mixin failure in a class loaded by that
		// line surfaces at once.
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); MixinService.check()) {
			String[] w = in.nextLine().trim().split(" +", 2);
			String arg = w.length > 1 ? w[1] : "";
			try {
				// For respawn the player is looked up by the argument; for other words the first
				// word is taken as the player's name.
				ServerPlayer player = server.m_6846_().players.stream().filter(p -> p.m_5446_().getString().equals(w[0].equals("respawn") ? arg : w[0])).findFirst().orElse(null);
				switch (w[0]) {
					case "join" -> player = server.join(arg);
					case "respawn" -> server.respawn(player);
					case "tick" -> {
						for (int i = Integer.parseInt(arg); i > 0; i--) server.tick();
						System.out.println("game time " + server.overworld.m_46467_() + ", animals " + server.overworld.m_45976_(net.minecraft.world.entity.animal.Animal.class, new net.minecraft.world.phys.AABB(-3e7, -64, -3e7, 3e7, 320, 3e7)).size());
					}
					case "screen", "click" -> {
						if (arg.isEmpty()) minecraft.m_91152_(new net.minecraft.client.gui.screens.worldselection.CreateWorldScreen());
						else minecraft.screen.renderables.get(Integer.parseInt(arg) - 1).onPress();
						var graphics = new net.minecraft.client.gui.GuiGraphics();
						minecraft.screen.m_88315_(graphics, 0, 0, 0);
						System.out.println(minecraft.screen.getClass().getSimpleName() + " " + graphics.lines);
					}
					default -> server.command(player, arg);
				}
				if (player != null) System.out.printf("%s is at %.1f %.1f %.1f in %s%n", player.m_5446_().getString(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player.level.m_46472_().location());
			} catch (RuntimeException e) {
				System.out.println(e + "\nusage: join NAME | NAME /COMMAND ARGS | tick N | respawn NAME | screen | click N");
			}
		}
	}
}

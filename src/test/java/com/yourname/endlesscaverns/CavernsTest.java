/*
 * Tests the mod end to end on a small server from Main. Each test gets a new server with alice
 * joined, and resetSettings restores CavernGenerator's static settings afterwards, since those
 * outlive a test. The cases run commands and read the newest message, generate chunks straight
 * from a new generator, press screen buttons and compare the recorded text, or post events and
 * check the results.
 */
package com.yourname.endlesscaverns;

import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.yourname.endlesscaverns.client.CavernCustomizeScreen;
import com.yourname.endlesscaverns.world.CavernGenerator;
import com.yourname.endlesscaverns.world.biome.CavernBiomeSource;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkAccess;
import org.junit.jupiter.api.*;
import standin.Main;

class CavernsTest {
	static {
		// As the host's start does first: a class loaded before Mixin starts stays as it is
		standin.MixinService.start();
	}

	private final Minecraft minecraft = Minecraft.m_91087_();
	private MinecraftServer server;
	private ServerLevel level;
	private ServerPlayer alice;

	@BeforeEach
	void start() throws Exception {
		Main.load();
		server = Main.createServer();
		level = server.overworld;
		alice = server.join("Alice");
	}

	/**
	 * Puts back the fields' initial values, so a test that changes them cannot alter the chunks of
	 * later tests.
	 */
	@AfterEach
	void resetSettings() {
		CavernGenerator.isOreWorld = false;
		CavernGenerator.enableBaseCommands = CavernGenerator.glassOceanBulbs = true;
		CavernGenerator.baseMaterial = f_152550_.m_49966_();
	}

	@Test
	void loadingRegistersTheCodecsAndThePresetMakesTheLevel() {
		assertSame(CavernGenerator.CODEC, Registry.of(Registries.f_256783_).get("endlesscaverns:cavern_generator"));
		assertSame(CavernBiomeSource.CODEC, Registry.of(Registries.f_256826_).get("endlesscaverns:cavern_biome_source"));
		assertTrue(level.m_7726_().m_8481_() instanceof CavernGenerator generator && generator.getBiomeSource() instanceof CavernBiomeSource);
	}

	// Chunk 1, 1 from the bottom up, 256 blocks a layer
	private static List<Block> blocks() {
		// A new generator with a null biome source fills chunk 1, 1 using the current settings.
		// The list index is (y + 64) * 256 + z * 16 + x, and the world x and z are 16 more than
		// the local ones.
		ChunkAccess chunk = new CavernGenerator(null).m_213974_(null, null, null, null, new ChunkAccess(new net.minecraft.world.level.ChunkPos(1, 1))).join();
		List<Block> blocks = new ArrayList<>();
		for (int i = 0; i < 256 * 384; i++) blocks.add(chunk.m_8055_(new BlockPos(i % 16, i / 256 - 64, i / 16 % 16)).getBlock());
		return blocks;
	}

	@Test
	void generatorBuildsFloorsOceansBulbsAndOre() {
		List<Block> blocks = blocks();
		// Rows -64 and 127 are skipped. i % 256 + 34 * 256 is the same column at y -30, the bulb
		// centre row, so air under y 0 passes only where that column is air at y -30.
		for (int i = 256; i < 191 * 256; i++) {
			// Under y 0 no air but in the bulb; over each floor two clear blocks
			assertTrue(i >= 64 * 256 || blocks.get(i) != f_50016_ || blocks.get(i % 256 + 34 * 256) == f_50016_);
			if (blocks.get(i).solid && !blocks.get(i + 256).solid && blocks.get(i) != f_50058_) assertTrue(List.of(f_50440_, f_49992_, f_152544_, f_50493_, f_50599_, f_50195_).contains(blocks.get(i)) && blocks.get(i + 512) == blocks.get(i + 256));
		}
		// Bedrock, the roof at y 127, and a bulb centred at 24, -30, 24: glass 4 below it
		assertEquals(List.of(f_50752_, f_50752_, f_50016_, f_50058_), List.of(blocks.get(0), blocks.get(191 * 256), blocks.get(192 * 256), blocks.get(30 * 256 + 136)));
		// In the check above, index 30 * 256 + 136 is local x 8, z 8 at y -34, which is world 24,
		// -34, 24. There dx = dz = 0 and dy = -4, a distance of exactly 4, so the block is the
		// shell.
		CavernGenerator.glassOceanBulbs = false;
		CavernGenerator.isOreWorld = true;
		CavernGenerator.baseMaterial = f_50134_.m_49966_();
		// The first check reads the list made before these changes, so ore must be missing there.
		// Each later blocks() call generates again, with ore on, f_50134_ as fill and no bulbs.
		assertEquals(List.of(false, true, true, false), List.of(blocks.contains(f_49997_), blocks().contains(f_49997_), blocks().contains(f_50134_), blocks().contains(f_50058_)));
	}

	@Test
	void biomeSourcePicksOneBiomePer64WideCell() {
		List<Holder> biomes = List.of(new Holder<>(0), new Holder<>(1), new Holder<>(2));
		// In the loop below, + binds tighter than >>. So (64 + i) >> 2 runs 16 to 31 and (-1 - i)
		// >> 2 runs -1 to -16, one 64-wide cell each. The two y values, 9 and 0, must not change
		// the answer.
		var source = new CavernBiomeSource(new HolderSet(biomes));
		// The cells at x 64 to 127 and -64 to -1, both at z -64 to -1, hold the second biome and the first
		for (int i = 0; i < 64; i++) assertEquals(List.of(biomes.get(1), biomes.get(0)), List.of(source.m_203407_(64 + i >> 2, 9, -1 - i >> 2, null), source.m_203407_(-1 - i >> 2, 0, -64 + i >> 2, null)));
	}

	@Test
	void cavernSettingsScreenChangesTheSettings() {
		var createWorld = new net.minecraft.client.gui.screens.worldselection.CreateWorldScreen();
		// renderables is read from minecraft.screen at each press. Once the first press opens the
		// cavern screen, index 0 means that screen's first button.
		minecraft.m_91152_(createWorld);
		// Cavern Settings, Ore Vein, Base Material six times round to Stone, Base Commands and Glass Bulbs
		for (int button : new int[] {0, 0, 1, 1, 1, 1, 1, 1, 2, 3}) minecraft.screen.renderables.get(button).onPress();
		var graphics = new net.minecraft.client.gui.GuiGraphics();
		createWorld.m_88315_(graphics, 0, 0, 0);
		minecraft.screen.m_88315_(graphics, 0, 0, 0);
		// Both screens draw into one graphics object, the create-world screen first. Each x is b.x
		// + b.width / 2, and 213 is half of the 427 width set when the screen opens.
		assertEquals("[Cavern Settings @ 362,16, Customize Endless Caverns @ 213,20, Endless Ore Vein: ON @ 213,46, Base Material: Stone @ 213,76, Base Commands: OFF @ 213,106, Ocean Glass Bulbs: OFF @ 213,136, Done @ 213,186]", graphics.lines.toString());
		assertTrue(minecraft.screen instanceof CavernCustomizeScreen && CavernGenerator.isOreWorld && CavernGenerator.baseMaterial == f_50069_.m_49966_());
		minecraft.screen.renderables.get(4).onPress();
		assertSame(createWorld, minecraft.screen);
	}

	/**
	 * Returns the newest message to that player, which may come from before the command if the
	 * command sent none. With no messages at all, get(-1) throws.
	 */
	private String type(ServerPlayer player, String line) {
		server.command(player, line);
		return player.messages.get(player.messages.size() - 1);
	}

	private static BlockPos feet(ServerPlayer player) {
		return new BlockPos(player.m_146903_(), player.m_146904_(), player.m_146907_());
	}

	@Test
	void homeReturnsToTheBlockSetWithSethome() {
		assertEquals("§cYou have not set a home yet! Use /sethome.", type(alice, "/home"));
		String home = feet(alice).toString();
		type(alice, "/sethome");
		alice.m_6021_(400.5, 20, -80.5);
		assertEquals("§aTeleported home!", type(alice, "/home"));
		// Positions are compared as text because the BlockPos class used here defines no equals.
		assertEquals(home, feet(alice).toString());
	}

	@Test
	void tpacceptMovesTheRequesterToTheTargetOnce() {
		ServerPlayer bob = server.join("Bob");
		bob.m_8999_(server.nether, 10.5, 70, -3.5, 90, 15);
		type(alice, "/tpa Bob");
		type(bob, "/tpaccept");
		// List.equals compares boxed values, so 70.0 must be a Double and 90F a Float to match.
		assertEquals(List.of(server.nether, 10.5, 70.0, -3.5, 90F), List.of(alice.level, alice.m_20185_(), alice.m_20186_(), alice.m_20189_(), alice.m_146908_()));
		assertEquals("§cYou have no pending teleport requests.", type(bob, "/tpaccept"));
	}

	@Test
	void rtpLandsOnAFloorWithin5000BlocksInTheOverworldOnly() {
		assertEquals(1, server.command(alice, "/rtp"));
		BlockPos feet = feet(alice);
		assertTrue(Math.abs(feet.m_123341_()) < 5004 && Math.abs(feet.m_123343_()) < 5007 && level.m_8055_(feet).m_60795_() && level.m_8055_(feet.m_7495_()).m_280296_());
		alice.m_8999_(server.nether, 0, 64, 0, 0, 0);
		assertEquals(0, server.command(alice, "/rtp"));
	}

	@Test
	void baseCommandsOffLeavesThemOut() throws Exception {
		CavernGenerator.enableBaseCommands = false;
		// A new server is built after the change, because commands are registered while a server
		// is constructed. With the commands off, the dispatcher's unknown-command text reaches
		// bob.
		server = Main.createServer();
		assertEquals("Unknown or incomplete command: sethome", type(server.join("Bob"), "/sethome"));
	}

	@Test
	void mobPacksComeNearPlayersUntilMoreThan25AreAround() {
		// Bob far off in an ocean
		ServerPlayer bob = server.join("Bob");
		// y -30 is always inside the ocean band, since the floor is at most -42 and the band is at
		// least 30 tall. Here dx = 8 and dz = -8 from the nearest bulb centre, about 11.3 away, so
		// bob is in water.
		bob.m_6021_(-3616, -30, 64);
		for (int i = 0; i < 1000; i++) server.tick();
		// Packs of up to 3 while no more than 25 are around; squid near Bob
		int near = level.m_45976_(net.minecraft.world.entity.animal.Animal.class, alice.m_20191_().m_82400_(48)).size();
		// Packs of up to 3 stop once more than 25 animals are around, so the last pack starts at
		// 25 or fewer and ends at 28 at most. That gives the bounds 25 < near < 29.
		assertTrue(near > 25 && near < 29 && level.m_45976_(net.minecraft.world.entity.Mob.class, bob.m_20191_().m_82400_(48)).size() > 0);
	}

	@Test
	void animalsMaySpawnOnMossGrassAndDirt() {
		List<String> results = new ArrayList<>();
		for (Block below : List.of(f_152544_, f_50440_, f_50493_, f_50069_, f_50440_)) {
			level.setBlock(new BlockPos(700, 40, 700), below.m_49966_());
			// The last is a squid, not an animal
			var check = new net.minecraftforge.event.entity.living.MobSpawnEvent.PositionCheck((results.size() < 4 ? EntityType.COW : EntityType.SQUID).m_20615_(level), level, 700.5, 41, 700.5);
			Main.FORGE_BUS.post(check);
			results.add(check.getResult().name());
		}
		// DEFAULT means no listener changed the result. That happens for the cow over f_50069_,
		// and for the squid even over f_50440_.
		assertEquals("[ALLOW, ALLOW, ALLOW, DEFAULT, DEFAULT]", results.toString());
	}

	@Test
	void firstJoinAndBedlessRespawnLandOnACaveFloor() {
		server.respawn(alice);
		for (ServerPlayer player : List.of(alice, server.join("Bob"))) {
			BlockPos feet = feet(player);
			assertTrue(level.m_8055_(feet).m_60795_() && level.m_8055_(feet.m_7494_()).m_60795_() && feet.m_123342_() < 127 && level.m_8055_(feet.m_7495_()).m_280296_() && !level.m_8055_(feet.m_7495_()).m_60713_(f_50752_));
		}
	}

	@Test
	void grassKeepsAndSaplingsGrowInTheCaverns() {
		BlockPos grass = feet(alice).m_7495_();
		level.setBlock(grass, f_50440_.m_49966_());
		level.setBlock(grass.m_7494_(), f_50746_.m_49966_());
		// Stops once the sapling block is gone or after 200 rounds. Each round random-ticks the
		// grass first, then the sapling, with the level's random.
		for (int i = 0; i < 200 && level.m_8055_(grass.m_7494_()).m_60713_(f_50746_); i++) {
			f_50440_.randomTick(level.m_8055_(grass), level, grass, level.f_46441_);
			f_50746_.randomTick(level.m_8055_(grass.m_7494_()), level, grass.m_7494_(), level.f_46441_);
		}
		assertEquals(List.of(f_50440_, f_49999_), List.of(level.m_8055_(grass).getBlock(), level.m_8055_(grass.m_7494_()).getBlock()));
	}

	@Test
	void caveLightFollowsTheTimeOfDayInTheOverworldOnly() {
		var light = new net.minecraft.client.renderer.LightTexture();
		List<Integer> pixels = new ArrayList<>();
		for (ServerLevel in : List.of(level, level, server.nether)) {
			in.dayTime = 6000 + 12000 * pixels.size();
			minecraft.f_91073_ = in;
			light.updateLightTexture(0);
			// LightTexture's own ramp leaves 0xFF000000 at 0, 0, so any other expected value has
			// to come from code acting on it.
			pixels.add(light.getPixels().m_84985_(0, 0));
		}
		// Filled black: noon adds red 25, green 30, blue 40 and night 2, 3 and 4
		assertEquals(List.of(0xFF281E19, 0xFF040302, 0xFF000000), pixels);
	}
}

package com.yourname.endlesscaverns;

import static org.junit.jupiter.api.Assertions.*;

import com.yourname.endlesscaverns.client.CavernCustomizeScreen;
import com.yourname.endlesscaverns.world.CavernGenerator;
import com.yourname.endlesscaverns.world.biome.CavernBiomeSource;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import org.junit.jupiter.api.*;
import standin.Main;

/** A test a job, run as the stand-in host runs the mod. */
class CavernsTest {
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

    @AfterEach
    void resetSettings() {
        CavernGenerator.isOreWorld = false;
        CavernGenerator.enableBaseCommands = CavernGenerator.glassOceanBulbs = true;
        CavernGenerator.baseMaterial = Blocks.f_152550_.m_49966_();
    }

    @Test
    void loadingRegistersTheCodecsAndThePresetMakesTheLevel() {
        assertSame(CavernGenerator.CODEC, Registry.of(Registries.f_256783_).get("endlesscaverns:cavern_generator"));
        assertSame(CavernBiomeSource.CODEC, Registry.of(Registries.f_256826_).get("endlesscaverns:cavern_biome_source"));
        CavernGenerator generator = (CavernGenerator) level.m_7726_().m_8481_();
        assertSame(Registry.of(Registries.f_256952_).get("minecraft:ocean"), ((CavernBiomeSource) generator.getBiomeSource()).getBiomes().m_203662_(2).m_203334_());
        for (int y = -64; y < 320; y++) assertSame(generator.m_214184_(-21, 40, null, null).column()[y + 64], level.m_8055_(new BlockPos(-21, y, 40)));
    }

    // Chunk x, 1 from the bottom up, 256 blocks a layer
    private static List<Block> blocks(int chunkX) {
        ChunkAccess chunk = new CavernGenerator(null).m_213974_(null, null, null, null, new ChunkAccess(new ChunkPos(chunkX, 1))).join();
        List<Block> blocks = new ArrayList<>();
        for (int i = 0; i < 256 * 384; i++) blocks.add(chunk.m_8055_(new BlockPos(i % 16, i / 256 - 64, i / 16 % 16)).getBlock());
        return blocks;
    }

    @Test
    void generatorBuildsFloorsOceansBulbsAndOre() {
        List<Block> blocks = blocks(0);
        Set<Block> floors = new HashSet<>();
        for (int i = 256; i < 191 * 256; i++) {
            assertTrue(i >= 64 * 256 || blocks.get(i) != Blocks.f_50016_);
            if (blocks.get(i).solid && !blocks.get(i + 256).solid && floors.add(blocks.get(i))) assertSame(blocks.get(i + 256), blocks.get(i + 512));
        }
        assertEquals(List.of(Blocks.f_50752_, Blocks.f_50752_, Blocks.f_50016_), List.of(blocks.get(9), blocks.get(191 * 256 + 9), blocks.get(192 * 256 + 9)));
        assertTrue(Set.of(Blocks.f_50440_, Blocks.f_49992_, Blocks.f_152544_, Blocks.f_50493_, Blocks.f_50599_, Blocks.f_50195_).containsAll(floors) && floors.size() > 3);
        // A bulb is centred at 24, -30, 24: glass 4 below its centre and air inside
        assertEquals(List.of(Blocks.f_50058_, Blocks.f_50016_), List.of(blocks(1).get(30 * 256 + 136), blocks(1).get(34 * 256 + 136)));
        assertFalse(blocks(1).stream().anyMatch(block -> block.name.endsWith("_ore")));
        CavernGenerator.glassOceanBulbs = false;
        CavernGenerator.isOreWorld = true;
        CavernGenerator.baseMaterial = Blocks.f_50134_.m_49966_();
        blocks = blocks(1);
        assertEquals(8, blocks.stream().filter(block -> block.name.endsWith("_ore")).distinct().count());
        assertTrue(blocks.contains(Blocks.f_50134_) && !blocks.contains(Blocks.f_152550_) && !blocks.contains(Blocks.f_50058_));
    }

    @Test
    void biomeSourcePicksOneBiomePer64WideCell() {
        CavernBiomeSource source = new CavernBiomeSource(new HolderSet<>(List.of(new Holder<>(null), new Holder<>(null), new Holder<>(null))));
        // The cells at x 0 to 63 and -64 to -1, both at z -64 to -1, hold different biomes
        for (int i = 0; i < 64; i++) {
            assertSame(source.m_203407_(0, 0, -64, null), source.m_203407_(i, 9, -1 - i, null));
            assertSame(source.m_203407_(-64, 0, -64, null), source.m_203407_(-1 - i, 0, -64 + i, null));
        }
        assertNotSame(source.m_203407_(0, 0, -1, null), source.m_203407_(-1, 0, -1, null));
    }

    private String click(int index) {
        net.minecraft.client.gui.components.Button button = minecraft.screen.renderables.get(index);
        button.onPress();
        return button.getMessage().getString();
    }

    @Test
    void cavernSettingsScreenChangesTheSettings() {
        CreateWorldScreen createWorld = new CreateWorldScreen();
        minecraft.m_91152_(createWorld);
        assertEquals(List.of(307, 10, 110), List.of(createWorld.renderables.get(0).x, createWorld.renderables.get(0).y, createWorld.renderables.get(0).width));
        click(0);
        assertInstanceOf(CavernCustomizeScreen.class, minecraft.screen);
        assertEquals(List.of("Endless Ore Vein: ON", "Base Material: Stone", "Base Material: Netherrack", "Base Commands: OFF", "Ocean Glass Bulbs: OFF"), List.of(click(0), click(1), click(1), click(2), click(3)));
        assertTrue(CavernGenerator.isOreWorld && CavernGenerator.baseMaterial.m_60713_(Blocks.f_50134_) && !CavernGenerator.enableBaseCommands && !CavernGenerator.glassOceanBulbs);
        assertEquals(List.of("End Stone", "Dirt", "Deepslate"), List.of(click(1), click(1), click(1)).stream().map(label -> label.substring(15)).toList());
        net.minecraft.client.gui.GuiGraphics graphics = new net.minecraft.client.gui.GuiGraphics();
        minecraft.screen.m_88315_(graphics, 0, 0, 0);
        assertEquals(List.of("Customize Endless Caverns @ 213,20", "Endless Ore Vein: ON @ 213,46", "Base Material: Deepslate @ 213,76",
                "Base Commands: OFF @ 213,106", "Ocean Glass Bulbs: OFF @ 213,136", "Done @ 213,186"), graphics.lines);
        click(4);
        assertSame(createWorld, minecraft.screen);
        assertEquals("Cavern Settings", createWorld.renderables.get(0).getMessage().getString());
    }

    private static String said(ServerPlayer player) {
        return player.messages.get(player.messages.size() - 1);
    }

    private static String feet(ServerPlayer player) {
        return player.m_146903_() + " " + player.m_146904_() + " " + player.m_146907_();
    }

    @Test
    void homeReturnsToTheBlockSetWithSethome() {
        server.command(alice, "/home");
        assertEquals("§cYou have not set a home yet! Use /sethome.", said(alice));
        String home = feet(alice);
        server.command(alice, "/sethome");
        alice.m_6021_(400.5, 20, -80.5);
        server.command(alice, "/home");
        assertEquals(home, feet(alice));
    }

    @Test
    void tpacceptMovesTheRequesterToTheTarget() {
        ServerPlayer bob = server.join("Bob");
        bob.m_8999_(server.nether, 10.5, 70, -3.5, 90, 15);
        server.command(alice, "/tpa Bob");
        server.command(bob, "/tpaccept");
        assertEquals(List.of(server.nether, 10.5, 70.0, -3.5, 90F, 15F), List.of(alice.level, alice.m_20185_(), alice.m_20186_(), alice.m_20189_(), alice.m_146908_(), alice.m_146909_()));
        server.command(bob, "/tpaccept");
        assertEquals("§cYou have no pending teleport requests.", said(bob));
        server.command(alice, "/tpa Bob");
        server.m_6846_().players.remove(alice);
        server.command(bob, "/tpaccept");
        assertEquals("§cPlayer is no longer online.", said(bob));
        server.join("Alice");
        server.command(bob, "/tpaccept");
        assertEquals("§aTeleport request accepted.", said(bob));
    }

    @Test
    void rtpLandsOnAFloorWithin5000BlocksInTheOverworldOnly() {
        for (int i = 0; i < 5; i++) {
            int x = alice.m_146903_(), z = alice.m_146907_();
            assertEquals(1, server.command(alice, "/rtp"));
            BlockPos feet = new BlockPos(alice.m_146903_(), alice.m_146904_(), alice.m_146907_());
            assertTrue(Math.abs(feet.m_123341_() - x) <= 5000 && Math.abs(feet.m_123343_() - z) <= 5000 && feet.m_123341_() != x);
            assertTrue(level.m_8055_(feet).m_60795_() && level.m_8055_(feet.m_7495_()).m_280296_());
        }
        alice.m_8999_(server.nether, 0, 64, 0, 0, 0);
        assertEquals(0, server.command(alice, "/rtp"));
    }

    @Test
    void baseCommandsOffLeavesThemOut() throws Exception {
        CavernGenerator.enableBaseCommands = false;
        server = Main.createServer();
        server.command(server.join("Bob"), "/sethome");
        assertEquals("Unknown or incomplete command: sethome", said(server.join("Bob")));
    }

    private int animalsNearAlice() {
        return level.m_45976_(Animal.class, alice.m_20191_().m_82400_(48)).size();
    }

    @Test
    void mobPacksComeNearPlayersUntilMoreThan25AreAround() {
        for (int i = 0; i < 400; i++) server.tick();
        // More than the 10 at which natural spawning stops
        assertTrue(animalsNearAlice() > 10);
        alice.m_6021_(5000, 70, 5000);
        for (int i = 0; i < 26; i++) {
            Animal cow = EntityType.COW.m_20615_(level);
            cow.m_6034_(5000, 70, 5000);
            level.m_7967_(cow);
        }
        for (int i = 0; i < 200; i++) server.tick();
        assertEquals(26, animalsNearAlice());
    }

    @Test
    void animalsMaySpawnOnMossGrassAndDirt() {
        List<String> results = new ArrayList<>();
        for (Block below : List.of(Blocks.f_152544_, Blocks.f_50440_, Blocks.f_50493_, Blocks.f_50069_, Blocks.f_50440_)) {
            level.setBlock(new BlockPos(700, 40, 700), below.m_49966_());
            // The last is a squid, no animal
            MobSpawnEvent.PositionCheck check = new MobSpawnEvent.PositionCheck((results.size() < 4 ? EntityType.COW : EntityType.SQUID).m_20615_(level), level, 700.5, 41, 700.5);
            Main.FORGE_BUS.post(check);
            results.add(check.getResult().name());
        }
        assertEquals(List.of("ALLOW", "ALLOW", "ALLOW", "DEFAULT", "DEFAULT"), results);
    }

    private void assertOnCaveFloor() {
        BlockPos feet = new BlockPos(alice.m_146903_(), alice.m_146904_(), alice.m_146907_());
        assertTrue(level.m_8055_(feet).m_60795_() && level.m_8055_(feet.m_7494_()).m_60795_() && feet.m_123342_() < 127);
        assertTrue(level.m_8055_(feet.m_7495_()).m_280296_() && !level.m_8055_(feet.m_7495_()).m_60713_(Blocks.f_50752_));
    }

    @Test
    void firstJoinAndBedlessRespawnLandOnACaveFloor() {
        assertOnCaveFloor();
        alice.m_6021_(30.5, 64, 30.5);
        server.join("Alice");
        assertEquals("30 64 30", feet(alice));
        server.respawn(alice);
        assertOnCaveFloor();
        alice.respawnPosition = new BlockPos(-7, 200, 9);
        server.respawn(alice);
        assertEquals("-7 201 9", feet(alice));
    }

    @Test
    void grassKeepsAndSaplingsGrowInTheCaverns() {
        BlockPos grass = new BlockPos(alice.m_146903_(), alice.m_146904_() - 1, alice.m_146907_());
        level.setBlock(grass, Blocks.f_50440_.m_49966_());
        level.setBlock(grass.m_7494_(), Blocks.f_50746_.m_49966_());
        for (int i = 0; i < 200 && level.m_8055_(grass.m_7494_()).m_60713_(Blocks.f_50746_); i++) {
            Blocks.f_50440_.randomTick(level.m_8055_(grass), level, grass, level.f_46441_);
            Blocks.f_50746_.randomTick(level.m_8055_(grass.m_7494_()), level, grass.m_7494_(), level.f_46441_);
        }
        assertEquals(List.of(Blocks.f_50440_, Blocks.f_49999_), List.of(level.m_8055_(grass).getBlock(), level.m_8055_(grass.m_7494_()).getBlock()));
    }

    @Test
    void caveLightFollowsTheTimeOfDayInTheOverworldOnly() {
        LightTexture light = new LightTexture();
        List<Integer> corners = new ArrayList<>();
        for (ServerLevel in : List.of(level, level, server.nether)) {
            minecraft.f_91073_ = in;
            in.dayTime = 24000 + 6000 + 12000 * corners.size();
            light.updateLightTexture(0);
            corners.add(light.getPixels().m_84985_(0, 0));
        }
        // Filled black at 0, 0: noon adds red 25, green 30, blue 40, night 2, 3 and 4; 3, 0 keeps its grey
        assertEquals(List.of(0xFF281E19, 0xFF040302, 0xFF000000, 0xFF333333), List.of(corners.get(0), corners.get(1), corners.get(2), light.getPixels().m_84985_(3, 0)));
    }
}

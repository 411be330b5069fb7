package com.yourname.endlesscaverns;

import static org.junit.jupiter.api.Assertions.*;

import com.yourname.endlesscaverns.client.CavernCustomizeScreen;
import com.yourname.endlesscaverns.world.CavernGenerator;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import org.junit.jupiter.api.*;
import standin.Host;

/** Jobs 5 to 15, on a server and client of the stand-in host. */
class PlayTest {
    private final Minecraft minecraft = Minecraft.m_91087_();
    private MinecraftServer server;
    private ServerLevel level;
    private ServerPlayer alice;

    @BeforeEach
    void start() throws Exception {
        Host.load();
        server = Host.createServer();
        level = server.overworld;
        alice = server.join("Alice");
    }

    @AfterEach
    void resetSettings() {
        CavernGenerator.enableBaseCommands = true;
        CavernGenerator.glassOceanBulbs = true;
        CavernGenerator.baseMaterial = Blocks.f_152550_.m_49966_();
    }

    private String label(int button) {
        return minecraft.screen.renderables.get(button).getMessage().getString();
    }

    private void click(int button) {
        minecraft.screen.renderables.get(button).onPress();
    }

    @Test
    void cavernSettingsScreenChangesTheSettings() {
        CreateWorldScreen createWorld = new CreateWorldScreen();
        minecraft.m_91152_(createWorld);
        Button settings = createWorld.renderables.get(0);
        assertEquals(List.of("Cavern Settings", 307, 10, 110), List.of(label(0), settings.x, settings.y, settings.width));
        click(0);
        assertInstanceOf(CavernCustomizeScreen.class, minecraft.screen);
        click(0);
        click(2);
        click(3);
        assertTrue(CavernGenerator.isOreWorld && !CavernGenerator.enableBaseCommands && !CavernGenerator.glassOceanBulbs);
        click(0);
        assertFalse(CavernGenerator.isOreWorld);
        for (String material : List.of("Stone", "Netherrack", "End Stone", "Dirt", "Deepslate", "Stone")) {
            click(1);
            assertEquals("Base Material: " + material, label(1));
        }
        assertSame(Blocks.f_50069_.m_49966_(), CavernGenerator.baseMaterial);
        GuiGraphics graphics = new GuiGraphics();
        minecraft.screen.m_88315_(graphics, 0, 0, 0);
        assertEquals(List.of("Customize Endless Caverns @ 213,20", "Endless Ore Vein: OFF @ 213,46", "Base Material: Stone @ 213,76",
                "Base Commands: OFF @ 213,106", "Ocean Glass Bulbs: OFF @ 213,136", "Done @ 213,186"), graphics.lines);
        click(4);
        assertSame(createWorld, minecraft.screen);
        assertEquals("Cavern Settings", label(0));
    }

    private String said(ServerPlayer player) {
        return player.messages.get(player.messages.size() - 1);
    }

    private static BlockPos feet(ServerPlayer player) {
        return new BlockPos(player.m_146903_(), player.m_146904_(), player.m_146907_());
    }

    @Test
    void homeReturnsToTheBlockSetWithSethome() {
        server.command(alice, "/home");
        assertEquals("§cYou have not set a home yet! Use /sethome.", said(alice));
        String home = feet(alice).toString();
        server.command(alice, "/sethome");
        alice.m_6021_(400.5, 20, -80.5);
        server.command(alice, "/home");
        assertEquals(home, feet(alice).toString());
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
            BlockPos from = feet(alice);
            assertEquals(1, server.command(alice, "/rtp"));
            BlockPos to = feet(alice);
            assertTrue(Math.abs(to.m_123341_() - from.m_123341_()) <= 5000 && Math.abs(to.m_123343_() - from.m_123343_()) <= 5000 && to != from);
            assertTrue(level.m_8055_(to).m_60795_() && level.m_8055_(to.m_7495_()).m_280296_(), to.toString());
        }
        alice.m_8999_(server.nether, 0, 64, 0, 0, 0);
        assertEquals(0, server.command(alice, "/rtp"));
    }

    @Test
    void baseCommandsOffLeavesThemOut() throws Exception {
        CavernGenerator.enableBaseCommands = false;
        server = Host.createServer();
        ServerPlayer bob = server.join("Bob");
        server.command(bob, "/sethome");
        assertTrue(said(bob).startsWith("Unknown or incomplete command"));
    }

    private int animalsNear(ServerPlayer player) {
        return level.m_45976_(Animal.class, player.m_20191_().m_82400_(48)).size();
    }

    @Test
    void mobPacksComeNearPlayersUntilMoreThan25AreAround() {
        for (int i = 0; i < 400; i++) server.tick();
        // More than the 10 at which natural spawning stops
        assertTrue(animalsNear(alice) > 10, "animals " + animalsNear(alice));
        alice.m_6021_(5000.5, 70, 5000.5);
        for (int i = 0; i < 26; i++) {
            Animal cow = EntityType.COW.m_20615_(level);
            cow.m_6034_(5000.5, 70, 5000.5);
            level.m_7967_(cow);
        }
        for (int i = 0; i < 200; i++) server.tick();
        assertEquals(26, animalsNear(alice));
    }

    private Event.Result spawnCheck(Mob mob, Block below) {
        level.setBlock(new BlockPos(700, 40, 700), below.m_49966_());
        MobSpawnEvent.PositionCheck check = new MobSpawnEvent.PositionCheck(mob, level, 700.5, 41, 700.5);
        Host.FORGE_BUS.post(check);
        return check.getResult();
    }

    @Test
    void animalsMaySpawnOnMossGrassAndDirt() {
        Animal cow = EntityType.COW.m_20615_(level);
        for (Block floor : List.of(Blocks.f_152544_, Blocks.f_50440_, Blocks.f_50493_)) assertEquals(Event.Result.ALLOW, spawnCheck(cow, floor));
        assertEquals(Event.Result.DEFAULT, spawnCheck(cow, Blocks.f_50069_));
        assertEquals(Event.Result.DEFAULT, spawnCheck(EntityType.SQUID.m_20615_(level), Blocks.f_50440_));
    }

    private void assertOnCaveFloor() {
        BlockPos feet = feet(alice);
        BlockState floor = level.m_8055_(feet.m_7495_());
        assertTrue(level.m_8055_(feet).m_60795_() && level.m_8055_(feet.m_7494_()).m_60795_() && feet.m_123342_() < 127, feet.toString());
        assertTrue(floor.m_280296_() && !floor.m_60713_(Blocks.f_50752_), floor.toString());
    }

    @Test
    void firstJoinAndBedlessRespawnLandOnACaveFloor() {
        assertOnCaveFloor();
        alice.m_6021_(30.5, 64, 30.5);
        server.join("Alice");
        assertEquals("30 64 30", feet(alice).toString());
        server.respawn(alice);
        assertOnCaveFloor();
        alice.respawnPosition = new BlockPos(-7, 200, 9);
        server.respawn(alice);
        assertEquals("-7 201 9", feet(alice).toString());
    }

    @Test
    void grassKeepsAndSaplingsGrowInTheCaverns() {
        BlockPos grass = feet(alice).m_7495_();
        level.setBlock(grass, Blocks.f_50440_.m_49966_());
        BlockState state = level.m_8055_(grass);
        for (int i = 0; i < 50; i++) state.getBlock().randomTick(state, level, grass, level.f_46441_);
        assertSame(state, level.m_8055_(grass));
        BlockPos sapling = grass.m_7494_();
        level.setBlock(sapling, Blocks.f_50746_.m_49966_());
        for (int i = 0; i < 200 && level.m_8055_(sapling).m_60713_(Blocks.f_50746_); i++) {
            Blocks.f_50746_.randomTick(level.m_8055_(sapling), level, sapling, level.f_46441_);
        }
        assertSame(Blocks.f_49999_, level.m_8055_(sapling).getBlock());
    }

    @Test
    void caveLightFollowsTheTimeOfDayInTheOverworldOnly() {
        LightTexture light = new LightTexture();
        minecraft.f_91073_ = level;
        level.dayTime = 24000 + 6000;
        light.updateLightTexture(0);
        // Filled black at 0, 0 and grey 51 at 3, 0 and 0, 3; noon adds red 25, green 30, blue 40
        assertEquals(List.of(0xFF281E19, 0xFF333333, 0xFF333333), List.of(light.getPixels().m_84985_(0, 0), light.getPixels().m_84985_(3, 0), light.getPixels().m_84985_(0, 3)));
        level.dayTime = 18000;
        light.updateLightTexture(0);
        assertEquals(0xFF040302, light.getPixels().m_84985_(0, 0));
        minecraft.f_91073_ = server.nether;
        light.updateLightTexture(0);
        assertEquals(0xFF000000, light.getPixels().m_84985_(0, 0));
    }
}

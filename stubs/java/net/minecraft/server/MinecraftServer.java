// Stand-in for Minecraft's integrated server: levels, players and commands.
package net.minecraft.server;

import java.util.*;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import standin.Host;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final Map<String, ServerPlayer> known = new HashMap<>();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public final ServerLevel overworld, nether;

    // Starts the server; the nether is built on the same generator, as only the overworld is decoded
    public MinecraftServer(ChunkGenerator generator) {
        overworld = new ServerLevel(this, Level.f_46428_, generator);
        nether = new ServerLevel(this, Level.f_46429_, generator);
        Host.FORGE_BUS.post(new RegisterCommandsEvent(commands));
    }

    public PlayerList m_6846_() { return playerList; }

    // A new player logs in at the world spawn, a known one where they left
    public ServerPlayer join(String name) {
        ServerPlayer player = known.computeIfAbsent(name, n -> moveTo(new ServerPlayer(this, n), overworld.spawnPos()));
        if (!playerList.players.contains(player)) playerList.players.add(player);
        Host.FORGE_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    // The player respawns by their bed, or at the world spawn without one
    public void respawn(ServerPlayer player) {
        moveTo(player, player.m_8961_() != null ? player.m_8961_().m_7494_() : overworld.spawnPos());
        Host.FORGE_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
    }

    private ServerPlayer moveTo(ServerPlayer player, BlockPos pos) {
        player.m_8999_(overworld, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
        return player;
    }

    // A line the player typed; why a command cannot run is told to them
    public int command(ServerPlayer player, String line) {
        try {
            return commands.execute(line.replaceFirst("^/", ""), new CommandSourceStack(player));
        } catch (CommandSyntaxException e) {
            player.m_213846_(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }

    public void tick() {
        overworld.tick();
        nether.tick();
    }
}

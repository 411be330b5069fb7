// Stand-in for Minecraft.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerEvent;
import standin.Main;

public class MinecraftServer {
	private final PlayerList playerList = new PlayerList();
	private final java.util.Map<String, ServerPlayer> known = new java.util.HashMap<>();
	private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
	public final ServerLevel overworld, nether;

	// Only the overworld is decoded, so the nether shares its generator
	public MinecraftServer(net.minecraft.world.level.chunk.ChunkGenerator generator) {
		overworld = new ServerLevel(this, Level.f_46428_, new ServerChunkCache(generator));
		nether = new ServerLevel(this, Level.f_46429_, new ServerChunkCache(generator));
		Main.FORGE_BUS.post(new net.minecraftforge.event.RegisterCommandsEvent(commands));
	}

	public PlayerList m_6846_() { return playerList; }

	// A new player joins at the world spawn, one known before where they left
	public ServerPlayer join(String name) {
		ServerPlayer player = known.computeIfAbsent(name, n -> moveTo(new ServerPlayer(this, n), overworld.spawnPos()));
		if (!playerList.players.contains(player)) playerList.players.add(player);
		Main.FORGE_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public void respawn(ServerPlayer player) {
		// A set respawn point is used one block up, without Minecraft's check that its bed or
		// anchor still stands.
		moveTo(player, player.m_8961_() != null ? player.m_8961_().m_7494_() : overworld.spawnPos());
		Main.FORGE_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
	}

	private ServerPlayer moveTo(ServerPlayer player, BlockPos pos) {
		player.m_8999_(overworld, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
		return player;
	}

	public int command(ServerPlayer player, String line) {
		try {
			return commands.execute(line.replaceFirst("^/", ""), new CommandSourceStack(player));
		} catch (com.mojang.brigadier.exceptions.CommandSyntaxException e) {
			player.m_213846_(net.minecraft.network.chat.Component.m_237113_(e.getMessage()));
			return 0;
		}
	}

	public void tick() {
		overworld.tick();
		nether.tick();
	}
}

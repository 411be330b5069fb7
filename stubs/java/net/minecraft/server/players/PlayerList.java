// Stand-in for Minecraft.
package net.minecraft.server.players;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	public final java.util.List<ServerPlayer> players = new java.util.ArrayList<>();

	public ServerPlayer m_11259_(java.util.UUID id) { return players.stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null); }
}

// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class ServerPlayer extends net.minecraft.world.entity.Entity {
	public final MinecraftServer f_8924_;
	private final String name;
	public BlockPos respawnPosition;
	public final java.util.List<String> messages = new java.util.ArrayList<>();

	public ServerPlayer(MinecraftServer server, String name) { super(server.overworld); f_8924_ = server; this.name = name; }
	public ServerLevel m_284548_() { return (ServerLevel) level; }
	public Component m_5446_() { return Component.m_237113_(name); }
	public BlockPos m_8961_() { return respawnPosition; }

	/**
	 * Stores the text and prints it to standard output instead of sending it to the player's
	 * client as Minecraft does.
	 */
	public void m_213846_(Component message) {
		messages.add(message.getString());
		System.out.println("[" + name + "] " + message.getString());
	}

	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		this.level = level;
		this.yRot = yRot;
		this.xRot = xRot;
		m_6021_(x, y, z);
	}
}

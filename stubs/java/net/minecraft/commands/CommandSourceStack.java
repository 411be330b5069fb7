// Stand-in for Minecraft.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer player) {
	/**
	 * Gives null for no player; Minecraft throws.
	 */
	public ServerPlayer m_81375_() throws CommandSyntaxException { return player; }
}

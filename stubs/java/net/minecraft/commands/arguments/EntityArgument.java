// Stand-in for Minecraft.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements java.util.function.Function<String, String> {
	public static EntityArgument m_91466_() { return new EntityArgument(); }
	public String apply(String word) { return word; }

	public static ServerPlayer m_91474_(CommandContext<net.minecraft.commands.CommandSourceStack> context, String name) throws CommandSyntaxException {
		for (ServerPlayer player : context.getSource().m_81375_().f_8924_.m_6846_().players) {
			// Only exact names match; Minecraft's player argument also reads selectors like @p.
			if (player.m_5446_().getString().equals(context.getArgument(name, String.class))) return player;
		}
		throw new CommandSyntaxException("No player was found");
	}
}

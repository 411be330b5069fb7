// Stand-in for brigadier.
package com.mojang.brigadier;

import java.util.HashMap;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

	public void register(ArgumentBuilder<S> command) { root.then(command); }

	// A word goes to the literal of its name, else to an argument; the last node runs
	public int execute(String input, S source) throws CommandSyntaxException {
		ArgumentBuilder<S> node = root;
		HashMap<String, Object> arguments = new HashMap<>();
		// Splitting on spaces gives each argument one word; Brigadier lets argument types read
		// more.
		for (String word : input.split(" ")) {
			ArgumentBuilder<S> next = null;
			for (ArgumentBuilder<S> child : node.children) if (child.type == null ? child.name.equals(word) : next == null) next = child;
			if ((node = next) == null) break;
			if (next.type != null) arguments.put(next.name, next.type.apply(word));
		}
		if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.command.run(new com.mojang.brigadier.context.CommandContext<>(source, arguments));
	}
}

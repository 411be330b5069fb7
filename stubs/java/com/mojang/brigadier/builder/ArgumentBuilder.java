// Stand-in for brigadier.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.Function;
import com.mojang.brigadier.Command;

public class ArgumentBuilder<S> {
	public final String name;
	/**
	 * A null type marks a literal; Brigadier uses separate literal and argument builders.
	 */
	public final Function<String, ?> type;
	public final List<ArgumentBuilder<S>> children = new ArrayList<>();
	public Command<S> command;

	public ArgumentBuilder(String name, Function<String, ?> type) { this.name = name; this.type = type; }
	public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }
	public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
}

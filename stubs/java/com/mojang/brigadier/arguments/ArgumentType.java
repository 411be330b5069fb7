// Stand-in for brigadier's ArgumentType: reads one word.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    T parse(String word);
}

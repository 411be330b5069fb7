// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.function.Function;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(Function<Level, T> factory) {
	/**
	 * Sheep and cow both build a plain Animal here, and squid a plain Mob, not the game's own
	 * entity classes.
	 */
	public static final EntityType<Animal> SHEEP = new EntityType<>(Animal::new), COW = new EntityType<>(Animal::new);
	public static final EntityType<Mob> SQUID = new EntityType<>(Mob::new);

	public T m_20615_(Level level) { return factory.apply(level); }
}

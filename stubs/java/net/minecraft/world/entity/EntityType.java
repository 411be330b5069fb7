// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
	public static final EntityType<Entity> PLAYER = new EntityType<>(Entity::new, 0.6F, 1.8F);
	public static final EntityType<Animal> SHEEP = new EntityType<>(Animal::new, 0.9F, 1.3F), COW = new EntityType<>(Animal::new, 0.9F, 1.4F);
	public static final EntityType<Mob> SQUID = new EntityType<>(Mob::new, 0.8F, 0.8F);

	public T m_20615_(Level level) { return factory.apply(this, level); }
}

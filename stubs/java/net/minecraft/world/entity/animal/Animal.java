// Stand-in for Minecraft.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Animal extends Mob {
	/**
	 * No EntityType argument, unlike Minecraft's.
	 */
	public Animal(Level level) { super(level); }
}

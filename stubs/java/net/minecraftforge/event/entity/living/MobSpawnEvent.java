// Stand-in for Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class MobSpawnEvent extends net.minecraftforge.eventbus.api.Event {
	/**
	 * Holds no spawn type or spawner, which Forge's position check also gives.
	 */
	public static class PositionCheck extends MobSpawnEvent {
		private final Mob mob;
		private final Level level;
		private final double x, y, z;

		public PositionCheck(Mob mob, Level level, double x, double y, double z) { this.mob = mob; this.level = level; this.x = x; this.y = y; this.z = z; }
		public Mob getEntity() { return mob; }
		public Level getLevel() { return level; }
		public double getX() { return x; }
		public double getY() { return y; }
		public double getZ() { return z; }
	}
}

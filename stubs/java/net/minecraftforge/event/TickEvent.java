// Stand-in for Forge.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;

public class TickEvent extends net.minecraftforge.eventbus.api.Event {
	public enum Phase { START, END }

	/**
	 * Lacks the side and tick-type fields of Forge's LevelTickEvent.
	 */
	public static class LevelTickEvent extends TickEvent {
		public final Phase phase;
		public final Level level;

		public LevelTickEvent(Phase phase, Level level) { this.phase = phase; this.level = level; }
	}
}

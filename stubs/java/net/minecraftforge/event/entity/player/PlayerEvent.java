// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;

public class PlayerEvent extends net.minecraftforge.eventbus.api.Event {
	private final Entity entity;

	public PlayerEvent(Entity entity) { this.entity = entity; }
	/**
	 * Typed as Entity here; Forge's PlayerEvent returns a Player.
	 */
	public Entity getEntity() { return entity; }

	public static class PlayerLoggedInEvent extends PlayerEvent {
		public PlayerLoggedInEvent(Entity entity) { super(entity); }
	}

	public static class PlayerRespawnEvent extends PlayerEvent {
		public PlayerRespawnEvent(Entity entity) { super(entity); }
	}
}

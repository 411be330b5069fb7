// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;

public class Mob extends Entity {
	/**
	 * Takes only a level, where Minecraft's Mob constructor also takes an EntityType.
	 */
	public Mob(Level level) { super(level); }
	public void m_6518_(ServerLevel level, DifficultyInstance difficulty, MobSpawnType spawnType, Object groupData, CompoundTag tag) { }
}

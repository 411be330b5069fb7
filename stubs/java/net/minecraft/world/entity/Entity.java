// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
	public Level level;
	private double x, y, z;
	protected float yRot, xRot;
	private final UUID uuid = UUID.randomUUID();
	private final CompoundTag persistentData = new CompoundTag();

	public Entity(Level level) { this.level = level; }
	public int m_146903_() { return (int) Math.floor(x); }
	public int m_146904_() { return (int) Math.floor(y); }
	public int m_146907_() { return (int) Math.floor(z); }
	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }
	public float m_146908_() { return yRot; }
	public float m_146909_() { return xRot; }
	public UUID m_20148_() { return uuid; }
	public CompoundTag getPersistentData() { return persistentData; }
	public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
	/**
	 * The box is always 0.6 by 1.8 here, whatever the entity; Minecraft sizes it by entity type.
	 */
	public AABB m_20191_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
}

// Stand-in for Minecraft's Biome: its mob spawns.
package net.minecraft.world.level.biome;

public record Biome(MobSpawnSettings m_47518_) { }

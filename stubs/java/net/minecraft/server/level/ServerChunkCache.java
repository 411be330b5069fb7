// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.*;

public class ServerChunkCache extends java.util.HashMap<ChunkPos, ChunkAccess> {
	private final ChunkGenerator generator;

	public ServerChunkCache(ChunkGenerator generator) { this.generator = generator; }
	public ChunkGenerator m_8481_() { return generator; }

	public ChunkAccess getChunk(net.minecraft.core.BlockPos pos) {
		// Only m_213974_ runs; Minecraft runs every generation step.
		return computeIfAbsent(new ChunkPos(pos.m_123341_() >> 4, pos.m_123343_() >> 4), chunk -> generator.m_213974_(null, null, null, null, new ChunkAccess(chunk)).join());
	}
}

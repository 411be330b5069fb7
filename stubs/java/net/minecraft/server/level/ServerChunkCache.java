// Stand-in for Minecraft's ServerChunkCache: chunks filled by the generator on first use.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.*;

public class ServerChunkCache {
    private final ChunkGenerator generator;
    private final Map<ChunkPos, ChunkAccess> chunks = new HashMap<>();

    public ServerChunkCache(ChunkGenerator generator) { this.generator = generator; }
    public ChunkGenerator m_8481_() { return generator; }

    public ChunkAccess getChunk(int x, int z) {
        return chunks.computeIfAbsent(new ChunkPos(x, z), pos -> generator.m_213974_(null, null, null, null, new ChunkAccess(pos)).join());
    }
}

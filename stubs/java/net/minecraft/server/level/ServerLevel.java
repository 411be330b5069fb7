// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import standin.Main;

/**
 * Random ticks here fall on random blocks within 32 blocks of each player at any height, while
 * Minecraft picks them per loaded chunk section by its random tick speed.
 */
public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final ServerChunkCache chunkSource;
	private final List<Entity> entities = new ArrayList<>();

	public ServerLevel(MinecraftServer server, net.minecraft.resources.ResourceKey<Level> dimension, ServerChunkCache chunks) {
		super(dimension);
		this.server = server;
		chunkSource = chunks;
	}

	public ServerChunkCache m_7726_() { return chunkSource; }
	public List<ServerPlayer> m_6907_() { return server.m_6846_().players.stream().filter(p -> p.level == this).toList(); }
	public int m_151558_() { return 320; }
	public int m_141937_() { return -64; }
	public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }
	public boolean m_7967_(Entity entity) { return entities.add(entity); }
	public BlockState m_8055_(BlockPos pos) { return chunkSource.getChunk(pos).m_8055_(pos); }
	public void setBlock(BlockPos pos, BlockState state) { chunkSource.getChunk(pos).m_6978_(pos, state, false); }
	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return entities.stream().filter(e -> type.isInstance(e) && e.m_20191_().intersects(box)).map(type::cast).toList(); }
	public Holder<net.minecraft.world.level.biome.Biome> m_204166_(BlockPos pos) { return chunkSource.m_8481_().getBiomeSource().m_203407_(pos.m_123341_() >> 2, pos.m_123342_() >> 2, pos.m_123343_() >> 2, null); }
	/**
	 * Only an unbroken column of air up to y 320 counts as open sky here; Minecraft judges this
	 * from sky light.
	 */
	public boolean canSeeSky(BlockPos pos) { return pos.m_123342_() >= 320 || m_8055_(pos).m_60795_() && canSeeSky(pos.m_7494_()); }

	public BlockPos spawnPos() {
		BlockPos pos = new BlockPos(0, 320, 0);
		while (m_8055_(pos.m_7495_()).m_60795_()) pos = pos.m_7495_();
		return pos;
	}

	public void tick() {
		gameTime++;
		dayTime++;
		Main.FORGE_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
		// Random ticks: three a 16-block section of the 4x4 chunks around a player
		for (ServerPlayer player : m_6907_()) {
			for (int i = 0; i < 3 * 16 * 24; i++) {
				BlockPos pos = new BlockPos(player.m_146903_() + f_46441_.m_188503_(64) - 32, f_46441_.m_188503_(384) - 64, player.m_146907_() + f_46441_.m_188503_(64) - 32);
				BlockState state = m_8055_(pos);
				state.getBlock().randomTick(state, this, pos, f_46441_);
			}
		}
		Main.FORGE_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
	}
}

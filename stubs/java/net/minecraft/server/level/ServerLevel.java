// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event.Result;
import standin.Main;

public class ServerLevel extends net.minecraft.world.level.Level {
	private final net.minecraft.server.MinecraftServer server;
	private final ServerChunkCache chunkSource;
	private final List<Entity> entities = new ArrayList<>();

	public ServerLevel(net.minecraft.server.MinecraftServer server, net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> dimension, ServerChunkCache chunks) {
		super(dimension);
		this.server = server;
		chunkSource = chunks;
	}

	public ServerChunkCache m_7726_() { return chunkSource; }
	public List<ServerPlayer> m_6907_() { return server.m_6846_().players.stream().filter(p -> p.level == this).toList(); }
	public int m_151558_() { return 320; }
	public int m_141937_() { return -64; }
	public net.minecraft.world.DifficultyInstance m_6436_(BlockPos pos) { return new net.minecraft.world.DifficultyInstance(); }
	public boolean m_7967_(Entity entity) { return entities.add(entity); }
	public BlockState m_8055_(BlockPos pos) { return chunkSource.getChunk(pos).m_8055_(pos); }
	public void setBlock(BlockPos pos, BlockState state) { chunkSource.getChunk(pos).m_6978_(pos, state, false); }
	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return entities.stream().filter(e -> type.isInstance(e) && e.m_20191_().intersects(box)).map(type::cast).toList(); }
	public Holder<net.minecraft.world.level.biome.Biome> m_204166_(BlockPos pos) { return chunkSource.m_8481_().getBiomeSource().m_203407_(pos.m_123341_() >> 2, pos.m_123342_() >> 2, pos.m_123343_() >> 2, null); }
	public boolean canSeeSky(BlockPos pos) { return pos.m_123342_() >= 320 || m_8055_(pos).m_60795_() && canSeeSky(pos.m_7494_()); }

	// The world spawn, on top of the column at 0, 0
	public BlockPos spawnPos() {
		BlockPos pos = new BlockPos(0, 320, 0);
		while (m_8055_(pos.m_7495_()).m_60795_()) pos = pos.m_7495_();
		return pos;
	}

	public void tick() {
		gameTime++;
		dayTime++;
		Main.FORGE_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
		for (ServerPlayer player : m_6907_()) {
			// Random ticks: three a 16-block section of the 4 by 4 chunks around the player
			for (int i = 0; i < 3 * 16 * 24; i++) {
				BlockPos pos = new BlockPos(player.m_146903_() + f_46441_.m_188503_(64) - 32, f_46441_.m_188503_(384) - 64, player.m_146907_() + f_46441_.m_188503_(64) - 32);
				m_8055_(pos).getBlock().randomTick(m_8055_(pos), this, pos, f_46441_);
			}
			if (gameTime % 20 > 0) continue;
			// Vanilla's creature pass, kept small: a try into the air beside the player while fewer than 10 animals are near
			BlockPos pos = new BlockPos(player.m_146903_() + f_46441_.m_188503_(33) - 16, player.m_146904_(), player.m_146907_() + f_46441_.m_188503_(33) - 16);
			Entity mob = m_204166_(pos).m_203334_().m_47518_().m_151798_(MobCategory.CREATURE).m_216829_(f_46441_).map(data -> data.f_48404_.m_20615_(this)).orElse(null);
			if (!(mob instanceof Animal animal) || !m_8055_(pos).m_60795_() || m_45976_(Animal.class, player.m_20191_().m_82400_(128)).size() >= 10) continue;
			animal.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
			var check = new net.minecraftforge.event.entity.living.MobSpawnEvent.PositionCheck(animal, this, animal.m_20185_(), animal.m_20186_(), animal.m_20189_());
			Main.FORGE_BUS.post(check);
			if (check.getResult() == Result.ALLOW || check.getResult() == Result.DEFAULT && m_8055_(pos.m_7495_()).m_60713_(net.minecraft.world.level.block.Blocks.f_50440_) && canSeeSky(pos)) m_7967_(animal);
		}
		Main.FORGE_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
	}
}

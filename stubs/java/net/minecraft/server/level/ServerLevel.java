// Stand-in for Minecraft's ServerLevel: blocks, entities, random ticks and natural spawning.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event.Result;
import standin.Host;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;
    private final List<Entity> entities = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator) {
        super(dimension);
        this.server = server;
        this.chunkSource = new ServerChunkCache(generator);
    }

    public ServerChunkCache m_7726_() { return chunkSource; }
    public List<ServerPlayer> m_6907_() { return server.m_6846_().players.stream().filter(p -> p.level == this).toList(); }
    public int m_151558_() { return 320; }
    public int m_141937_() { return -64; }
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }
    public boolean m_7967_(Entity entity) { entity.level = this; return entities.add(entity); }
    private ChunkAccess chunk(BlockPos pos) { return chunkSource.getChunk(pos.m_123341_() >> 4, pos.m_123343_() >> 4); }
    public BlockState m_8055_(BlockPos pos) { return chunk(pos).m_8055_(pos); }
    public void setBlock(BlockPos pos, BlockState state) { chunk(pos).m_6978_(pos, state, false); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_20191_().intersects(box)).toList();
    }

    public Holder<Biome> m_204166_(BlockPos pos) {
        return chunkSource.m_8481_().getBiomeSource().m_203407_(pos.m_123341_() >> 2, pos.m_123342_() >> 2, pos.m_123343_() >> 2, null);
    }

    public boolean canSeeSky(BlockPos pos) {
        for (; pos.m_123342_() < m_151558_(); pos = pos.m_7494_()) if (!m_8055_(pos).m_60795_()) return false;
        return true;
    }

    // The world spawn: the top of the column at 0, 0
    public BlockPos spawnPos() {
        BlockPos pos = new BlockPos(0, m_151558_(), 0);
        while (pos.m_123342_() > m_141937_() && m_8055_(pos.m_7495_()).m_60795_()) pos = pos.m_7495_();
        return pos;
    }

    public void tick() {
        gameTime++;
        dayTime++;
        Host.FORGE_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        for (ServerPlayer player : m_6907_()) {
            // Random ticks: three blocks in each 16-high section of the chunks within two of the player's
            for (int i = 0; i < 25 * 24 * 3; i++) {
                BlockPos pos = new BlockPos(player.m_146903_() + (i % 5 - 2) * 16 + f_46441_.m_188503_(16) - 8,
                        m_141937_() + (i / 75) * 16 + f_46441_.m_188503_(16), player.m_146907_() + (i / 5 % 5 - 2) * 16 + f_46441_.m_188503_(16) - 8);
                BlockState state = m_8055_(pos);
                state.getBlock().randomTick(state, this, pos, f_46441_);
            }
            if (gameTime % 20 == 0) spawnCreature(player);
        }
        Host.FORGE_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }

    // Vanilla's creature pass, kept small: one try near the player while fewer than 10 animals are near
    private void spawnCreature(ServerPlayer player) {
        if (m_45976_(Animal.class, player.m_20191_().m_82400_(128)).size() >= 10) return;
        BlockPos pos = new BlockPos(player.m_146903_() + f_46441_.m_188503_(33) - 16, player.m_146904_() + 8, player.m_146907_() + f_46441_.m_188503_(33) - 16);
        for (int i = 0; i < 16 && !(m_8055_(pos).m_60795_() && m_8055_(pos.m_7495_()).m_280296_()); i++) pos = pos.m_7495_();
        BlockPos at = pos;
        m_204166_(at).m_203334_().m_47518_().m_151798_(MobCategory.CREATURE).m_216829_(f_46441_).ifPresent(data -> {
            if (!(data.f_48404_.m_20615_(this) instanceof Animal animal)) return;
            animal.m_6034_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5);
            MobSpawnEvent.PositionCheck check = new MobSpawnEvent.PositionCheck(animal, this, animal.m_20185_(), animal.m_20186_(), animal.m_20189_());
            Host.FORGE_BUS.post(check);
            boolean vanilla = m_8055_(at.m_7495_()).m_60713_(Blocks.f_50440_) && canSeeSky(at);
            if (check.getResult() == Result.ALLOW || check.getResult() == Result.DEFAULT && vanilla) m_7967_(animal);
        });
    }
}

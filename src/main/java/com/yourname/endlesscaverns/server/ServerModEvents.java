/*
 * Handles server events for levels whose chunk generator is a CavernGenerator. It registers
 * commands when a static CavernGenerator flag is set, makes a spawn attempt near each player every
 * 20 ticks, and moves players onto a cave floor on their first login or on a respawn without a bed
 * position. The tick handler scans one vertical column for a floor or a water spot and hands that
 * spot to spawnMobPack. Login and respawn both rely on teleportToCaveFloor, and all random choices
 * use the level's shared random source.
 */
package com.yourname.endlesscaverns.server;

import com.yourname.endlesscaverns.command.ModCommands;
import com.yourname.endlesscaverns.world.CavernGenerator;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Gestor principal de lógica lateral (Servidor/Singleplayer Server).
 * Contiene comandos, tick de spawn de mobs, y lógica de jugadores.
 */
@Mod.EventBusSubscriber(modid = "endlesscaverns")
public class ServerModEvents {

    /**
     * The flag is read when the event fires, so it must be set before then to take effect.
     */
    @SubscribeEvent
    public static void onCommandsRegister(RegisterCommandsEvent event) {
        // Usamos la configuración para saber si registrar
        if (CavernGenerator.enableBaseCommands) {
            ModCommands.register(event.getDispatcher());
        }
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Only the END phase counts, so the work runs once per tick, and the ServerLevel check
        // skips client levels.
        if (event.phase == TickEvent.Phase.END && event.level instanceof ServerLevel level) {

            // Runs only when the game time is a multiple of 20, giving one spawn attempt per player
            // every 20 ticks.
            if (level.m_7726_().m_8481_() instanceof CavernGenerator && level.m_46467_() % 20 == 0) {

                for (ServerPlayer player : level.m_6907_()) {
                    // The player's bounding box grows by 48 blocks on every side.
                    AABB checkBox = player.m_20191_().m_82400_(48.0D);
                    List<Animal> nearbyAnimals = level.m_45976_(Animal.class, checkBox);

                    // Only a count above 25 skips the player, so exactly 25 animals still allows a
                    // spawn.
                    if (nearbyAnimals.size() > 25) continue;

                    int angle = level.f_46441_.m_188503_(360);
                    // dist is 16 to 47. The int cast truncates each offset toward zero, so dist 20
                    // with a cosine of 0.5 gives an x offset of 10.
                    int dist = 16 + level.f_46441_.m_188503_(32);
                    int x = player.m_146903_() + (int) (Math.cos(angle) * dist);
                    int z = player.m_146907_() + (int) (Math.sin(angle) * dist);

                    // The scan covers 51 layers, from 25 above to 25 below the player's block y,
                    // both ends included.
                    int startY = player.m_146904_() + 25;
                    int endY = player.m_146904_() - 25;

                    BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

                    // The first match from the top wins, and each break ends this player's attempt
                    // for the tick.
                    for (int y = startY; y >= endY; y--) {
                        pos.m_122178_(x, y, z);
                        BlockState state = level.m_8055_(pos);
                        BlockState above = level.m_8055_(pos.m_7494_());
                        BlockState above2 = level.m_8055_(pos.m_6630_(2));

                        // The floor must be one of six specific block types.
                        boolean isLandFloor = state.m_60713_(Blocks.f_152544_) || state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_49992_) || state.m_60713_(Blocks.f_50195_) || state.m_60713_(Blocks.f_50599_);

                        // Land mobs need two air blocks over the floor, and the pack starts in the
                        // lower of the two.
                        if (isLandFloor && above.m_60795_() && above2.m_60795_()) {
                            spawnMobPack(level, pos.m_7494_(), MobCategory.CREATURE);
                            break;
                        }

                        // Two stacked blocks of the type spawnMobPack later requires for water
                        // creatures start a WATER_CREATURE pack.
                        if (state.m_60713_(Blocks.f_49990_) && above.m_60713_(Blocks.f_49990_)) {
                            spawnMobPack(level, pos.m_7494_(), MobCategory.WATER_CREATURE);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws one weighted entry for the category from the biome at spawnPos. An empty spawn list
     * yields nothing, and no mob spawns.
     */
    private static void spawnMobPack(ServerLevel level, BlockPos spawnPos, MobCategory category) {
        Optional<MobSpawnSettings.SpawnerData> optSpawns = level.m_204166_(spawnPos).m_203334_().m_47518_().m_151798_(category).m_216829_(level.f_46441_);

        if (optSpawns.isPresent()) {
            MobSpawnSettings.SpawnerData spawner = optSpawns.get();
            // Packs hold 1 to 3 attempts.
            int packSize = 1 + level.f_46441_.m_188503_(3);

            for (int i = 0; i < packSize; i++) {
                // The offsets run from -2 to 2 on x and z at the same height. Positions that fail
                // the check below are skipped, so a pack can come out smaller.
                BlockPos packPos = spawnPos.m_7918_(level.f_46441_.m_188503_(5) - 2, 0, level.f_46441_.m_188503_(5) - 2);

                // Water creatures need that water-type block. Other categories need the position
                // to fail, and the block below to pass, the same state test.
                if (category == MobCategory.WATER_CREATURE ? level.m_8055_(packPos).m_60713_(Blocks.f_49990_) : !level.m_8055_(packPos).m_280296_() &&
                        level.m_8055_(packPos.m_7495_()).m_280296_()) {

                    // An entity that is not a Mob is dropped without spawning.
                    Entity ent = spawner.f_48404_.m_20615_(level);
                    if (ent instanceof Mob mob) {
                        mob.m_6034_(packPos.m_123341_() + 0.5, packPos.m_123342_(), packPos.m_123343_() + 0.5);
                        // The mob is finalized with the local difficulty as a NATURAL spawn with
                        // no extra data. It is added to the level only after that.
                        mob.m_6518_(level, level.m_6436_(packPos), MobSpawnType.NATURAL, null, null);
                        level.m_7967_(mob);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ServerLevel level = player.m_284548_();

            if (level.m_7726_().m_8481_() instanceof CavernGenerator) {
                CompoundTag data = player.getPersistentData();

                // The flag is set before the teleport, so a failed search is not retried on a
                // later login.
                if (!data.m_128471_("HasCaveSpawned")) {
                    data.m_128379_("HasCaveSpawned", true);
                    teleportToCaveFloor(player, level);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ServerLevel level = player.m_284548_();

            if (level.m_7726_().m_8481_() instanceof CavernGenerator) {
                // A null value means there is no respawn position.
                BlockPos bedPos = player.m_8961_();

                // Only players with no respawn position from a bed are relocated. The rest keep the
                // default respawn.
                if (bedPos == null) {
                    teleportToCaveFloor(player, level);
                }
            }
        }
    }

    /**
     * Tries up to 10 random columns around the player's block position and uses the first valid
     * spot. If every column fails, the player does not move.
     */
    private static void teleportToCaveFloor(ServerPlayer player, ServerLevel level) {
        int startX = player.m_146903_();
        int startZ = player.m_146907_();

        for (int i = 0; i < 10; i++) {
            // Offsets are -10 to 9, since nextInt(20) gives 0 to 19.
            int x = startX + (level.f_46441_.m_188503_(20) - 10);
            int z = startZ + (level.f_46441_.m_188503_(20) - 10);
            // Each try scans down from 15 below the build limit to 5 above the bottom.
            int y = level.m_151558_() - 15;

            BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, y, z);

            while (y > level.m_141937_() + 5) {
                // A spot needs two air blocks over a floor block that is neither air nor bedrock.
                if (level.m_8055_(pos).m_60795_() &&
                        level.m_8055_(pos.m_7494_()).m_60795_() &&
                        !level.m_8055_(pos.m_7495_()).m_60795_() &&
                        !level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50752_)) {

                    // Adding 0.5 centers the player on the block, and y is the lower air block
                    // above the floor.
                    player.m_6021_(x + 0.5, y, z + 0.5);
                    return;
                }
                y--;
                // pos must follow y, because the checks read pos and not y.
                pos.m_142448_(y);
            }
        }
    }
}

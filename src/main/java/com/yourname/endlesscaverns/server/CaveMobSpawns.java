package com.yourname.endlesscaverns.server;

import com.yourname.endlesscaverns.world.CavernGenerator;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "endlesscaverns")
public class CaveMobSpawns {

    /**
     * Permite que los animales aparezcan en la caverna cuando el bloque
     * de debajo es uno de los suelos aceptados.
     */
    @SubscribeEvent
    public static void onMobSpawnCheck(MobSpawnEvent.PositionCheck event) {
        // Client-side levels are skipped, so this check only acts on the server.
        if (event.getLevel() instanceof ServerLevel level) {

            // Verificar si estamos en nuestro generador
            if (level.m_7726_().m_8481_() instanceof CavernGenerator) {

                // Only Animal spawns are touched. Every other mob keeps the default result.
                if (event.getEntity() instanceof Animal) {
                    // Obtener el bloque justo ABAJO de donde se intenta generar
                    BlockPos pos = BlockPos.m_274561_(event.getX(), event.getY() - 1.0, event.getZ());
                    BlockState blockBelow = level.m_8055_(pos);

                    // Permitir si es uno de los bloques de suelo aceptados
                    if (blockBelow.m_60713_(Blocks.f_152544_) || blockBelow.m_60713_(Blocks.f_50440_) || blockBelow.m_60713_(Blocks.f_50493_)) {
                        // This only ever forces ALLOW. On any other block below, the result is
                        // left as it was, not denied.
                        event.setResult(Event.Result.ALLOW);
                    }
                }
            }
        }
    }
}

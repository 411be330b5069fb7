/*
 * Mod entry point: Forge builds this class from its @Mod id, and the constructor passes the mod
 * event bus to the chunk generator and biome source registers in ModRegistries.
 */
package com.yourname.endlesscaverns;

import com.yourname.endlesscaverns.registry.ModRegistries;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(EndlessCaverns.MOD_ID)
public class EndlessCaverns {
    public static final String MOD_ID = "endlesscaverns";

    public EndlessCaverns() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        // Register custom worldgen types to Forge
        ModRegistries.CHUNK_GENERATORS.register(modEventBus);
        ModRegistries.BIOME_SOURCES.register(modEventBus);
    }
}

/*
 * Client-side listener that runs after each screen finishes initialising and adds a Cavern
 * Settings button only to the world creation screen. Clicking it opens CavernCustomizeScreen with
 * that screen as parent, so Done returns there.
 */
package com.yourname.endlesscaverns.client;

import com.yourname.endlesscaverns.EndlessCaverns;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = EndlessCaverns.MOD_ID, value = Dist.CLIENT)
public class ClientModEvents {
    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof CreateWorldScreen cws) {
            // The x position is the screen width minus 120, so the 110-wide button ends 10 pixels
            // from the right edge.
            event.addListener(Button.m_253074_(Component.m_237113_("Cavern Settings"), 
                    b -> event.getScreen().getMinecraft().m_91152_(new CavernCustomizeScreen(cws)))
                    .m_252987_(cws.f_96543_ - 120, 10, 110, 20).m_253136_());
        }
    }
}

// Stand-in for Minecraft's client: its level and the shown screen; no renderer.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ScreenEvent;
import standin.Main;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Level f_91073_;
    public Screen screen;

    public static Minecraft m_91087_() { return INSTANCE; }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        screen.init(this, 427, 240);
        Main.FORGE_BUS.post(new ScreenEvent.Init.Post(screen));
    }
}

// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public net.minecraft.world.level.Level f_91073_;
	public Screen screen;

	public static Minecraft m_91087_() { return INSTANCE; }

	/**
	 * Fixed 427 by 240, not the window's scaled size.
	 */
	public void m_91152_(Screen screen) {
		(this.screen = screen).init(this, 427, 240);
		standin.Main.FORGE_BUS.post(new net.minecraftforge.client.event.ScreenEvent.Init.Post(screen));
	}
}

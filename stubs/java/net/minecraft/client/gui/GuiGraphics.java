// Stand-in for Minecraft.
package net.minecraft.client.gui;

public class GuiGraphics {
	public final java.util.List<String> lines = new java.util.ArrayList<>();

	/**
	 * Records the text and point, drawing nothing.
	 */
	public void m_280653_(Object font, net.minecraft.network.chat.Component text, int x, int y, int color) { lines.add(text.getString() + " @ " + x + "," + y); }
}

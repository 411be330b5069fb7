// Stand-in for Minecraft's GuiGraphics: writes each text drawn as a line.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void m_280653_(Object font, Component text, int x, int y, int color) { lines.add(text.getString() + " @ " + x + "," + y); }
}

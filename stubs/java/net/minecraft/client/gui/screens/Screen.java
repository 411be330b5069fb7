// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
	protected final Component f_96539_;
	protected Minecraft f_96541_;
	protected Object f_96547_;
	public int f_96543_, f_96544_;
	public final List<Button> renderables = new ArrayList<>();

	protected Screen(Component title) { f_96539_ = title; }
	protected void m_7856_() { }
	protected void m_142416_(Button widget) { renderables.add(widget); }
	public void m_280273_(GuiGraphics graphics) { }
	public Minecraft getMinecraft() { return f_96541_; }

	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		// Writes each button's label at its centre instead of rendering widgets.
		for (Button b : renderables) graphics.m_280653_(f_96547_, b.getMessage(), b.x + b.width / 2, b.y + (b.height - 8) / 2, 0xFFFFFF);
	}

	public void init(Minecraft minecraft, int width, int height) {
		f_96541_ = minecraft;
		f_96543_ = width;
		f_96544_ = height;
		renderables.clear();
		m_7856_();
	}
}

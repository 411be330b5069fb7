// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.worldselection;

public class CreateWorldScreen extends net.minecraft.client.gui.screens.Screen {
	/**
	 * Adds no widgets, unlike the real screen.
	 */
	public CreateWorldScreen() { super(net.minecraft.network.chat.Component.m_237113_("Create New World")); }
}

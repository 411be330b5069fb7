// Stand-in for Minecraft's Create World screen: only its title.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.network.chat.Component;

public class CreateWorldScreen extends net.minecraft.client.gui.screens.Screen {
    public CreateWorldScreen() { super(Component.m_237113_("Create New World")); }
}

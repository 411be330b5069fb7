// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;

public class ScreenEvent extends net.minecraftforge.eventbus.api.Event {
	public static class Init extends ScreenEvent {
		public static class Post extends Init {
			private final Screen screen;

			public Post(Screen screen) { this.screen = screen; }
			public Screen getScreen() { return screen; }
			/**
			 * Only the render list gains the button here; Forge also adds it to the screen's input
			 * listeners.
			 */
			public void addListener(Button widget) { screen.renderables.add(widget); }
		}
	}
}

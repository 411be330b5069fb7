// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.platform.NativeImage;
import net.minecraft.client.renderer.texture.DynamicTexture;

public class LightTexture {
	private final DynamicTexture lightTexture = new DynamicTexture(new NativeImage());

	public NativeImage getPixels() { return lightTexture.m_117991_(); }

	public void updateLightTexture(float partialTicks) {
		// A fixed ramp; Minecraft computes it from level light and time.
		for (int i = 0; i < 256; i++) getPixels().m_84988_(i % 16, i / 16, 0xFF000000 | 0x10101 * 17 * Math.max(i % 16, i / 16));
		lightTexture.upload();
	}
}

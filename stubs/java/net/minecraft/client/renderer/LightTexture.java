// Stand-in for Minecraft's LightTexture: a 16x16 lightmap, block light across, sky light down.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.platform.NativeImage;
import net.minecraft.client.renderer.texture.DynamicTexture;

public class LightTexture {
    private final DynamicTexture lightTexture = new DynamicTexture(new NativeImage(16, 16));

    public NativeImage getPixels() { return lightTexture.m_117991_(); }

    public void updateLightTexture(float partialTicks) {
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                int v = Math.max(x, y) * 17;
                getPixels().m_84988_(x, y, 0xFF000000 | v << 16 | v << 8 | v);
            }
        }
        lightTexture.upload();
    }
}

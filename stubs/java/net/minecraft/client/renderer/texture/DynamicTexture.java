// Stand-in for Minecraft's DynamicTexture; there is no GPU to upload to.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture {
    private final NativeImage pixels;

    public DynamicTexture(NativeImage pixels) { this.pixels = pixels; }
    public NativeImage m_117991_() { return pixels; }
    public void upload() { }
}

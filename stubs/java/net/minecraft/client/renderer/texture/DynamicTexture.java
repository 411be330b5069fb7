// Stand-in for Minecraft.
package net.minecraft.client.renderer.texture;

public record DynamicTexture(com.mojang.blaze3d.platform.NativeImage m_117991_) {
	/**
	 * Sends nothing to the GPU here.
	 */
	public void upload() { }
}

package com.yourname.endlesscaverns.mixin;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LightTexture.class)
public class LightTextureMixin {

    @Shadow @Final private DynamicTexture lightTexture;

    // Injecting right before the game "uploads" the altered lightmap to the GPU
    @Inject(method = "updateLightTexture", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/texture/DynamicTexture;upload()V"))
    private void applyUndergroundDayNight(float partialTicks, CallbackInfo ci) {
        Minecraft mc = Minecraft.m_91087_();
        
        if (mc.f_91073_ == null || mc.f_91073_.m_46472_() != Level.f_46428_) return;

        // Day time repeats every 24000 ticks, and the modulo gives the position within the current
        // day.
        long time = mc.f_91073_.m_46468_() % 24000L;
        
        // Match vanilla Minecraft "Overworld Night" time: 12000 to 24000
        float sunLight = 0.0F; 
        if (time < 12000L) {
            // Peak brightness determined by calculating distance to high noon
            sunLight = 1.0F - (Math.abs(time - 6000.0F) / 6000.0F);
        }
        
        // Mix sunLight with ambient moonlight (0.05) to ensure it's never pitch black
        float ambient = 0.05F + sunLight * 0.45F;

        NativeImage image = this.lightTexture.m_117991_();
        if (image == null) return;

        // Loop through the small 16x16 lightmap pixels
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                // Only the 3x3 corner of the lightmap, which holds the lowest block and sky light
                // levels, is changed.
                if (x < 3 && y < 3) { // For the lowest levels (exposed to true darkness), let the daylight cycle heavily
                    int color = image.m_84985_(x, y);
                    // Pixels are packed ABGR. Red is the low byte and blue is bits 16-23. Alpha is
                    // copied through unchanged.
                    int r = (color >> 0) & 0xFF;
                    int g = (color >> 8) & 0xFF;
                    int b = (color >> 16) & 0xFF;
                    
                    // Apply gentle blue tinting for dark caves
                    r = (int) Math.min(255, r + (50.0F * ambient));
                    g = (int) Math.min(255, g + (60.0F * ambient));
                    b = (int) Math.min(255, b + (80.0F * ambient));

                    // Reassemble the color and save it back into the memory array directly
                    int newColor = (color & 0xFF000000) | (b << 16) | (g << 8) | (r << 0);
                    image.m_84988_(x, y, newColor);
                }
            }
        }
    }
}

package com.yourname.endlesscaverns.mixin;

import com.yourname.endlesscaverns.world.CavernGenerator;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SaplingBlock.class)
public class SaplingBlockMixin {
    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    private void forceCaveGrowth(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        // Applies only in CavernGenerator levels. Vanilla's random tick, including its light
        // check, is replaced by a 1-in-7 roll that advances the tree whatever the light level.
        if (level.m_7726_().m_8481_() instanceof CavernGenerator) {
            // Advance the tree's growth with a 1 in 7 chance per random tick
            if (random.m_188503_(7) == 0) {
                ((SaplingBlock)(Object)this).m_222000_(level, pos, state, random);
            }
            
            // Skip the vanilla random tick logic
            ci.cancel(); 
        }
    }
}

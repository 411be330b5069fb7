/*
 * Cancels random ticks on SpreadingSnowyDirtBlock in any level whose chunk generator is a
 * CavernGenerator; other levels keep the vanilla behaviour.
 */
package com.yourname.endlesscaverns.mixin;

import com.yourname.endlesscaverns.world.CavernGenerator;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.SpreadingSnowyDirtBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SpreadingSnowyDirtBlock.class)
public class GrassSurvivalMixin {
    /**
     * Injecting at HEAD means cancelling here skips the whole vanilla method, and cancellable must
     * stay true for ci.cancel() to be allowed.
     */
    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    private void preventDecayInCave(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        if (level.m_7726_().m_8481_() instanceof CavernGenerator) {
            // In the caverns, skip the vanilla random tick so the block neither decays nor spreads
            ci.cancel();
        }
    }
}

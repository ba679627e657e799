/*
 * Makes class_1906 accept class_1819 stacks. While enableShieldBlockDamage is on, it also stops
 * onUserDamaged from striking the attacker when the entry being processed holds such a stack,
 * leaving that reaction to the player damage injection. Every other stack keeps the original
 * behaviour.
 */
package com.jaltavel.shield_thorns.mixin;

import com.jaltavel.shield_thorns.ShieldThornsInitializer;
import com.jaltavel.shield_thorns.config.ShieldThornsConfig;

import java.util.Map;
import java.util.Random;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1906;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_1906.class)
public class ThornsEnchantmentMixin {
    /**
     * The injection sits just before the Entity.damage call. With CAPTURE_FAILSOFT, if the
     * captured locals (Random, then the slot entry) do not match the target method's locals, this
     * injection is skipped rather than failing.
     */
    @Inject(
            at = @At(
                value = "INVOKE",
                target = "Lnet/minecraft/entity/Entity;damage(Lnet/minecraft/entity/damage/DamageSource;F)Z"
            ),
            method = "onUserDamaged",
            locals = LocalCapture.CAPTURE_FAILSOFT,
            cancellable = true
    )
    private void onUserDamaged(class_1309 user, class_1297 attacker, int level, CallbackInfo callbackInfo,
                               Random random, Map.Entry<class_1304, class_1799> entry) {
        // entry is checked for null before use, and nothing happens until the initializer flag is
        // set.
        if (entry != null && ShieldThornsInitializer.isInitialized) {
            ShieldThornsConfig config = AutoConfig.getConfigHolder(ShieldThornsConfig.class).getConfig();
            if (entry.getValue().method_7909() instanceof class_1819 && config.enableShieldBlockDamage) {
                // Requires target be ShieldItem because we return true for isAcceptableItem
                callbackInfo.cancel();
            }
        }
    }

    /**
     * For class_1819 stacks the original check never runs and true is returned. For any other
     * stack the return value is left unset, so the original logic decides.
     */
    @Inject(at = @At("HEAD"), method = "isAcceptableItem", cancellable = true)
    private void isAcceptableItem(class_1799 stack, CallbackInfoReturnable<Boolean> returnValue) {
        if (stack.method_7909() instanceof class_1819) {
            returnValue.setReturnValue(true);
        }
    }
}

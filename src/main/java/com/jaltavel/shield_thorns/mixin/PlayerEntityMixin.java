/*
 * Before class_1657's damage runs, this gives a class_1309 attacker a thorns-style counter-hit
 * when method_6061 accepts the damage source. The level read from the chosen held stack sets both
 * the chance and the amount of that hit, and the stack then loses 2 durability. The callback is
 * never cancelled, so the original damage method always continues afterwards.
 */
package com.jaltavel.shield_thorns.mixin;

import com.jaltavel.shield_thorns.ShieldThornsInitializer;
import com.jaltavel.shield_thorns.config.ShieldThornsConfig;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1906;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309 {
    protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * The HEAD injection runs before any of the original damage logic on every call, so it sees
     * source and amount exactly as passed.
     */
    @Inject(at = @At("HEAD"), method = "damage")
    private void damage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> callbackInfo) {
        // A null source entity casts to null, and the null check below stops processing in that
        // case.
        class_1309 attacker = (class_1309) source.method_5529();
        class_1799 shield = method_6047();
        // The config is fetched from the holder again on every hit, after the initializer flag is
        // confirmed.
        if (ShieldThornsInitializer.isInitialized) {
            ShieldThornsConfig config = AutoConfig.getConfigHolder(ShieldThornsConfig.class).getConfig();
            // A zero amount is skipped, so a hit that deals nothing reflects nothing and costs the
            // stack no durability.
            if (shield != null && attacker != null && method_6061(source) && amount != 0f && config.enableShieldBlockDamage) {
                int level;
                class_1304 activeHand;
                if (shield.method_7909() instanceof class_1819) {
                    // The blocking shield is in the main hand
                    activeHand = class_1304.field_6173;
                } else {
                    // Otherwise the blocking shield is the one held in the off hand
                    activeHand = class_1304.field_6171;
                    // The stack is swapped here, so the level read and the durability loss below
                    // both come from the method_6079 stack.
                    shield = method_6079();
                }
                level = class_1890.method_8225(class_1893.field_9097, shield);
                // The roll uses this entity's own field_5974 random, and the same level and random
                // feed the damage amount.
                if (class_1906.method_8243(level, field_5974)) {
                    // The damage source comes from class_1282.method_5513 applied to this entity,
                    // so the counter-hit is attributed to it.
                    attacker.method_5643(class_1282.method_5513(this), class_1906.method_8242(level, field_5974));
                    int shieldDamage = 2; // Shield takes 2 damage when activating thorns enchantment
                    // activeHand is passed to the break callback, so method_20235 reports the slot
                    // actually chosen above rather than a fixed one.
                    shield.method_7956(shieldDamage, this, player -> player.method_20235(activeHand));
                }
            }
        }
    }
}

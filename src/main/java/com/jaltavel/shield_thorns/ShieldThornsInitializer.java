/*
 * Registers the shield thorns config with AutoConfig at mod start, and sets isInitialized only
 * after registration returns without throwing.
 */
package com.jaltavel.shield_thorns;

import com.jaltavel.shield_thorns.config.ShieldThornsConfig;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.ModInitializer;

public class ShieldThornsInitializer implements ModInitializer {
    public static boolean isInitialized;

    @Override
    public void onInitialize() {
        AutoConfig.register(ShieldThornsConfig.class);
        isInitialized = true;
    }
}

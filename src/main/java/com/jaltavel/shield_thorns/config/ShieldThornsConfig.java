/*
 * Two boolean settings stored by AutoConfig under the name shield_thorns; the mixins read
 * enableShieldBlockDamage.
 */
package com.jaltavel.shield_thorns.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

@Config(name = "shield_thorns")
public class ShieldThornsConfig implements ConfigData {
    public boolean enableShieldBlockDamage = true;
    public boolean disableVanillaBehavior = true;
}

/*
 * Drives ShieldThornsExample.run and compares its whole summary line. The cases are a blocked hit
 * with a Thorns shield in either hand, an unblocked or zero-damage hit, and a config file that
 * switches the effect off.
 */
package com.jaltavel.shield_thorns;

import static com.jaltavel.shield_thorns.ShieldThornsExample.run;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class ShieldThornsExampleTest {
    /**
     * The zombie keeps its full 20 health and the shield is untouched; each case appends its own
     * cancelled flag.
     */
    private static final String UNHARMED = "acceptable=true zombie=20.0 shieldDamage=0 broken=null vanillaCancelled=";

    @Test
    public void blockedHitThornsAttackerAndBreaksShieldInItsHand() throws Exception {
        // Level 12 hurts the zombie by 12 - 10 = 2, leaving 18, and level 13 leaves 17. The
        // trigger chance of 0.15 * 12 = 1.8 is above any nextFloat, so the result never varies; 2
        // shield damage reaches maxDamage 2 and breaks the shield.
        assertEquals("acceptable=true zombie=18.0 shieldDamage=2 broken=field_6171 vanillaCancelled=true",
                run(12, "offhand", "block", 4));
        assertEquals("acceptable=true zombie=17.0 shieldDamage=2 broken=field_6173 vanillaCancelled=true",
                run(13, "mainhand", "block", 4));
    }

    @Test
    public void unblockedOrZeroHitChangesNothing() throws Exception {
        assertEquals(UNHARMED + "true", run(12, "offhand", "noblock", 4));
        assertEquals(UNHARMED + "true", run(12, "offhand", "block", 0));
    }

    @Test
    public void configSwitchesShieldThornsOff() throws Exception {
        Path file = Path.of("config", "shield_thorns.json");
        Files.createDirectories(file.getParent());
        // run registers the config again on each call, so the file must exist before the call; the
        // finally block removes it so other tests read the defaults.
        Files.writeString(file, "{\"enableShieldBlockDamage\": false}");
        try {
            assertEquals(UNHARMED + "false", run(12, "offhand", "block", 4));
        } finally {
            Files.delete(file);
        }
    }
}

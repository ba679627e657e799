// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.Random;

public abstract class class_1297 {
    public Random field_5974 = new Random();

    /**
     * Abstract here, unlike the concrete damage method of Minecraft's Entity.
     */
    public abstract boolean method_5643(class_1282 source, float amount);
}

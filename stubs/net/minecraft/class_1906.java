// Stand-in for Minecraft's ThornsEnchantment.
package net.minecraft;

import java.util.Random;

public class class_1906 extends class_1887 {
    public static boolean method_8243(int level, Random random) {
        return level > 0 && random.nextFloat() < 0.15F * level;
    }

    public static int method_8242(int level, Random random) {
        return level > 10 ? level - 10 : 1 + random.nextInt(4);
    }
}

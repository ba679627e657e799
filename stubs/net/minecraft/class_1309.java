// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float health = 20;

    public boolean blocking;

    public class_1799 mainHand = new class_1799(new class_1792());

    public class_1799 offHand = new class_1799(new class_1792());

    public class_1304 brokenSlot;

    public class_1309(class_1299<? extends class_1309> entityType, class_1937 world) {
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public boolean method_6061(class_1282 source) {
        return blocking;
    }

    public void method_20235(class_1304 slot) {
        brokenSlot = slot;
    }

    /**
     * Subtracts the raw amount and always returns true, unlike LivingEntity, which also applies
     * armor and blocking.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        health -= amount;
        return true;
    }
}

// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_1799 {
    public final Map<class_1887, Integer> enchantments = new HashMap<>();

    public int damage;

    public int maxDamage;

    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    /**
     * Has no Unbreaking roll, creative-mode check or stack shrink, unlike ItemStack's damage.
     */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        damage += amount;
        if (damage >= maxDamage) {
            breakCallback.accept(entity);
        }
    }
}

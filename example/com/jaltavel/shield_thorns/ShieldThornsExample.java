/*
 * Runs one scripted hit against a Thorns shield and reports the outcome as one line. run registers
 * the config, builds a player from PlayerEntityMixin, a zombie attacker and a shield that breaks
 * at 2 damage, and puts the shield in the chosen hand. It then calls isAcceptableItem on the
 * Thorns mixin, damage on the player mixin and onUserDamaged on the Thorns mixin, in that order,
 * and reads back the zombie, shield and callback state.
 */
package com.jaltavel.shield_thorns;

import com.jaltavel.shield_thorns.mixin.PlayerEntityMixin;
import com.jaltavel.shield_thorns.mixin.ThornsEnchantmentMixin;

import java.lang.reflect.Method;
import java.util.Map;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1893;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class ShieldThornsExample {
    public static void main(String[] args) throws Exception {
        // Arguments are level, hand, block flag and hit amount, for example 12 offhand block 4.
        System.out.println(run(Integer.parseInt(args[0]), args[1], args[2], Float.parseFloat(args[3])));
    }

    public static String run(int level, String hand, String block, float amount) throws Exception {
        new ShieldThornsInitializer().onInitialize();
        class_1309 player = new PlayerEntityMixin(null, null) {
        };
        class_1309 zombie = new class_1309(null, null);
        class_1799 shield = new class_1799(new class_1819());
        shield.maxDamage = 2;
        shield.enchantments.put(class_1893.field_9097, level);
        // Any hand other than exactly mainhand uses the off-hand slot and the off-hand item.
        class_1304 slot = class_1304.field_6171;
        if (hand.equals("mainhand")) {
            slot = class_1304.field_6173;
            player.mainHand = shield;
        } else {
            player.offHand = shield;
        }
        player.blocking = block.equals("block");
        ThornsEnchantmentMixin thorns = new ThornsEnchantmentMixin();
        CallbackInfoReturnable<Boolean> acceptable = new CallbackInfoReturnable<>("isAcceptableItem", true);
        call(thorns, "isAcceptableItem", shield, acceptable);
        call(player, "damage", new class_1282(zombie), amount, new CallbackInfoReturnable<>("damage", true));
        CallbackInfo vanilla = new CallbackInfo("onUserDamaged", true);
        // The 1 is the level handed to onUserDamaged; whether this callback ends up cancelled is
        // reported as vanillaCancelled.
        call(thorns, "onUserDamaged", player, zombie, 1, vanilla, player.field_5974, Map.entry(slot, shield));
        return "acceptable=" + acceptable.getReturnValue() + " zombie=" + zombie.health + " shieldDamage="
                + shield.damage + " broken=" + player.brokenSlot + " vanillaCancelled=" + vanilla.isCancelled();
    }

    private static void call(Object target, String name, Object... args) throws Exception {
        // Living-entity targets are searched on PlayerEntityMixin, because the anonymous player
        // subclass declares no methods of its own; every declared method with the name is invoked
        // with the same arguments.
        Class<?> mixin = target instanceof class_1309 ? PlayerEntityMixin.class : target.getClass();
        for (Method method : mixin.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                method.invoke(target, args);
            }
        }
    }
}

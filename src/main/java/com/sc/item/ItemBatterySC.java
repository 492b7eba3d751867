package com.sc.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** A battery: 100 000 EU, moving at most 5 000 EU a charge call. */
public class ItemBatterySC extends Item {
    static final int CAPACITY = 100000, TRANSFER = 5000;

    public static boolean isBattery(ItemStack s) {
        return s != null && s.func_77973_b() instanceof ItemBatterySC;
    }

    public static int chargeOf(ItemStack s) {
        return ItemArmorSC.tag(s).func_74762_e("Charge");
    }

    public static int capacityOf(ItemStack s) {
        return CAPACITY;
    }

    /** Puts up to eu in, at most TRANSFER. @return the EU moved. */
    public static int charge(ItemStack s, int eu) {
        int put = Math.max(0, Math.min(Math.min(eu, TRANSFER), CAPACITY - chargeOf(s)));
        ItemArmorSC.tag(s).func_74768_a("Charge", chargeOf(s) + put);
        return put;
    }
}

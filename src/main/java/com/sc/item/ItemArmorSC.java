package com.sc.item;

import com.sc.util.ArmorSuit;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** A mod armour piece of one suit; its charge is kept on the stack. */
public class ItemArmorSC extends Item {
    private final ArmorSuit suit;

    public ItemArmorSC(ArmorSuit suit) {
        this.suit = suit;
    }

    public ArmorSuit getSuit() {
        return suit;
    }

    /** The stack's NBT, made when missing. */
    public static NBTTagCompound tag(ItemStack s) {
        if (s.field_77990_d == null) s.field_77990_d = new NBTTagCompound();
        return s.field_77990_d;
    }

    public static int chargeOf(ItemStack s) {
        return tag(s).func_74762_e("Charge");
    }

    /** A piece's capacity: 250 000 EU for Nano, 1 000 000 for Singular. */
    public static int capacityOf(ItemStack s) {
        return ((ItemArmorSC) s.func_77973_b()).suit == ArmorSuit.NANO ? 250000 : 1000000;
    }

    /** Takes up to eu from the piece. @return the EU taken. */
    public static int discharge(ItemStack s, int eu) {
        int take = Math.max(0, Math.min(eu, chargeOf(s)));
        tag(s).func_74768_a("Charge", chargeOf(s) - take);
        return take;
    }
}

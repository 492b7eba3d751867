package com.sc.item;

import com.sc.emp.EmpSC;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** The worn mod suit as a whole. */
public final class ArmorLogicSC {
    private ArmorLogicSC() {}

    /** Charges the worn mod pieces up to their room. @return the EU taken. */
    public static int chargeSuit(EntityPlayer p, int eu) {
        int left = eu;
        for (int i = 0; i < 4 && left > 0; i++) {
            ItemStack s = EmpSC.modPiece(p, i);
            if (s == null) continue;
            int put = Math.min(left, ItemArmorSC.capacityOf(s) - ItemArmorSC.chargeOf(s));
            ItemArmorSC.tag(s).func_74768_a("Charge", ItemArmorSC.chargeOf(s) + put);
            left -= put;
        }
        return eu - left;
    }
}

package com.sc.emp;

import com.sc.item.ItemArmorSC;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** The suit's own answers to an EMP. */
public final class EmpArmorSC {
    private EmpArmorSC() {}

    /** Whether the target's guard is up on its chestpiece, turning a siphon back on the shooter. */
    static boolean guardReversesSiphon(EntityPlayer target, EntityPlayer shooter) {
        ItemStack c = EmpSC.modPiece(target, 1);
        return c != null && ItemArmorSC.tag(c).func_74767_n("Guard");
    }
}

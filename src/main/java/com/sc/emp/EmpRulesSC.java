package com.sc.emp;

import com.sc.item.ItemArmorSC;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Vec3;

/** Rules between two suits. */
public final class EmpRulesSC {
    /** The screen's radius around its wearer's centre. */
    static final double SCREEN_RADIUS = 1.5;

    private EmpRulesSC() {}

    /** When the target's screen is on and its chestpiece holds cost, it pays cost and absorbs the
     *  stream. @return the border point towards the shooter, or null. */
    static double[] screenAbsorbs(EntityPlayer shooter, EntityPlayer target, int cost) {
        ItemStack chest = EmpSC.modPiece(target, 1);
        if (chest == null || !ItemArmorSC.tag(chest).func_74767_n("Screen") || ItemArmorSC.chargeOf(chest) < cost)
            return null;
        ItemArmorSC.discharge(chest, cost);
        Vec3 c = EmpShotSC.centre(target), e = EmpShotSC.eyes(shooter);
        double f = Math.min(1, SCREEN_RADIUS / c.func_72438_d(e));
        return new double[] {c.field_72450_a + (e.field_72450_a - c.field_72450_a) * f,
                c.field_72448_b + (e.field_72448_b - c.field_72448_b) * f,
                c.field_72449_c + (e.field_72449_c - c.field_72449_c) * f};
    }
}

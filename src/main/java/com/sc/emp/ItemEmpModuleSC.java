package com.sc.emp;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** The gun's module item; its meta is the module's ordinal. */
public class ItemEmpModuleSC extends Item {
    /** The module, or null for an unknown meta. */
    static EmpModule moduleOf(ItemStack s) {
        int m = s.func_77960_j();
        return m >= 0 && m < EmpModule.values().length ? EmpModule.values()[m] : null;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer p, List list, boolean advanced) {
        EmpTooltipSC.module(stack, p, list);
    }
}

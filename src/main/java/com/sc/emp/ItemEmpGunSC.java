package com.sc.emp;

import static com.sc.item.ItemArmorSC.tag;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** The EMP gun. Its state is the stack's NBT: Charge, Heat, HeatAt, Hot, Mode, Modules, ModesOff and
 *  ReceiversOff (bit masks by ordinal), Order, Limit, NoWarn, Upgraded. */
public class ItemEmpGunSC extends Item {
    /** Heat lost each second while no stream is open. */
    static final int COOL_PER_SECOND = 2;

    public static int chargeOf(ItemStack s) {
        return tag(s).func_74762_e("Charge");
    }

    public static int capacityOf(ItemStack s) {
        return hasModule(s, EmpModule.CAPACITY) ? 1200000 : 600000;
    }

    static void setCharge(ItemStack s, int eu) {
        tag(s).func_74768_a("Charge", Math.max(0, Math.min(capacityOf(s), eu)));
    }

    public static int heatOf(ItemStack s) {
        return tag(s).func_74762_e("Heat");
    }

    public static boolean overheated(ItemStack s) {
        return tag(s).func_74767_n("Hot");
    }

    /** Stores heat, the throttled state and now, which cooling counts from. */
    static void setStreamHeat(ItemStack s, int heat, boolean throttled, long now) {
        tag(s).func_74768_a("Heat", heat);
        tag(s).func_74757_a("Hot", throttled);
        tag(s).func_74772_a("HeatAt", now);
    }

    static boolean upgraded(ItemStack s) {
        return tag(s).func_74767_n("Upgraded");
    }

    static EmpMode modeOf(ItemStack s) {
        return EmpMode.values()[tag(s).func_74762_e("Mode")];
    }

    static boolean modeEnabled(ItemStack s, EmpMode m) {
        return (tag(s).func_74762_e("ModesOff") >> m.ordinal() & 1) == 0;
    }

    static boolean hasModule(ItemStack s, EmpModule m) {
        return (tag(s).func_74762_e("Modules") >> m.ordinal() & 1) != 0;
    }

    static boolean warnOn(ItemStack s) {
        return !tag(s).func_74767_n("NoWarn");
    }

    static int limitOf(ItemStack s) {
        return tag(s).func_74762_e("Limit");
    }

    static boolean receiverEnabled(ItemStack s, int r) {
        return (tag(s).func_74762_e("ReceiversOff") >> r & 1) == 0;
    }

    static int[] receiverOrder(ItemStack s) {
        int[] o = tag(s).func_74759_k("Order");
        return o.length == 0 ? new int[] {0, 1, 2} : o;
    }

    /** In SIPHON mode on the server, holds the gun in use while the stream it opens is open. */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World w, EntityPlayer p) {
        if (!w.field_72995_K && modeOf(stack) == EmpMode.SIPHON && modeEnabled(stack, EmpMode.SIPHON)
                && EmpSiphonSC.start((EntityPlayerMP) p, stack, EmpSC.now(p)))
            p.func_71008_a(stack, func_77626_a(stack));
        return stack;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    @Override
    public void onUsingTick(ItemStack stack, EntityPlayer p, int count) {
        EmpGunLogicSC.Use u = EmpGunLogicSC.USES.get(p);
        if (u != null) EmpSiphonSC.tick((EntityPlayerMP) p, u, EmpSC.now(p));
    }

    @Override
    public void func_77615_a(ItemStack stack, World w, EntityPlayer p, int left) {
        EmpGunLogicSC.Use u = EmpGunLogicSC.USES.get(p);
        if (u != null) EmpSiphonSC.stop((EntityPlayerMP) p, u, null);
    }

    /** Cools the gun from HeatAt while no stream of its own is open; it stays overheated above 70. */
    @Override
    public void func_77663_a(ItemStack stack, World w, Entity e, int slot, boolean held) {
        EmpGunLogicSC.Use u = EmpGunLogicSC.USES.get(e);
        long at = tag(stack).func_74763_f("HeatAt"), secs = (w.func_82737_E() - at) / 20;
        if (w.field_72995_K || u != null && u.gun == stack || heatOf(stack) == 0 || secs <= 0) return;
        int heat = (int) Math.max(0, heatOf(stack) - secs * COOL_PER_SECOND);
        setStreamHeat(stack, heat, overheated(stack) && heat > 70, at + secs * 20);
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer p, List list, boolean advanced) {
        EmpTooltipSC.gun(stack, p, list);
    }
}

package com.sc.emp;

import com.sc.item.ItemArmorSC;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Per-player EMP state. */
public final class EmpSC {
    /** When each target was last under a stream, in world ticks. */
    static final Map<EntityPlayer, Long> STREAMED = new WeakHashMap<>();

    private EmpSC() {}

    static boolean wearsModArmour(EntityPlayer p) {
        for (int i = 0; i < 4; i++) if (modPiece(p, i) != null) return true;
        return false;
    }

    /** The mod piece worn in slot i (0 helmet, 1 chest, 2 legs, 3 boots), else null. */
    public static ItemStack modPiece(EntityPlayer p, int i) {
        ItemStack s = p.func_82169_q(3 - i);
        return s != null && s.func_77973_b() instanceof ItemArmorSC ? s : null;
    }

    public static long now(EntityPlayer p) {
        return p.field_70170_p.func_82737_E();
    }

    /** Records a second of stream on the target, which its immunity starts from. */
    static void streamSecond(EntityPlayer target, EntityPlayer shooter) {
        STREAMED.put(target, now(target));
    }

    /** Whether a worn piece's SuppressedUntil is still ahead. */
    static boolean anySuppressed(EntityPlayer target) {
        for (int i = 0; i < 4; i++) {
            ItemStack s = modPiece(target, i);
            if (s != null && ItemArmorSC.tag(s).func_74763_f("SuppressedUntil") > now(target)) return true;
        }
        return false;
    }

    /** The defense tier set on the chestpiece. */
    static int defenseTier(EntityPlayer target) {
        ItemStack c = modPiece(target, 1);
        return c == null ? 0 : ItemArmorSC.tag(c).func_74762_e("DefenseTier");
    }
}

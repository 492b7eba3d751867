package com.sc.emp;

import com.sc.util.ConfigSC;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S3FPacketCustomPayload;
import net.minecraft.util.ChatComponentTranslation;

/** The gun's use on the server: the open streams, refusals, messages and effects. */
public final class EmpGunLogicSC {
    static final Map<EntityPlayer, Use> USES = new WeakHashMap<>();

    private EmpGunLogicSC() {}

    /** An open use; its writes to the gun stay pending until flush. */
    static final class Use {
        final ItemStack gun;
        int targetId, pendingCharge, pendingHeat;
        boolean throttled, reversed;
        long secondAt = -1, stepAt = -1, ventFxAt = -1;
        long received, vented;

        /** Only SIPHON opens a use, and its timing lives in secondAt and stepAt, so mode and now are not kept. */
        Use(ItemStack gun, EmpMode mode, long now) {
            this.gun = gun;
        }
    }

    static int range(ItemStack gun, EmpMode m) {
        return EmpMathSC.range(m, ItemEmpGunSC.hasModule(gun, EmpModule.FOCUS));
    }

    static void say(EntityPlayer p, String key, Object... args) {
        p.func_145747_a(new ChatComponentTranslation(key, args));
    }

    /** 0, or why the target may not be hit: 1 the server forbids the attack, 2 creative, 3 immune
     *  (checked when starting), 4 the kill switch. */
    static int refusal(EntityPlayer shooter, EntityPlayer target, boolean starting) {
        if (!ConfigSC.empEnabled) return 4;
        if (!shooter.func_96122_a(target)) return 1;
        if (target.field_71075_bZ.field_75098_d) return 2;
        Long at = EmpSC.STREAMED.get(target);
        return starting && at != null && EmpSC.now(target) - at < ConfigSC.empImmunitySeconds * 20L ? 3 : 0;
    }

    /** Sends an effect to the player's client on the mod's channel: 2 stream on, 3 off, 4 screen, 7 vent. */
    static void fx(EntityPlayer p, int type, int entityId, double x, double y, double z) {
        ((EntityPlayerMP) p).field_71135_a.func_147359_a(new S3FPacketCustomPayload("sc", ByteBuffer.allocate(29)
                .put((byte) type).putInt(entityId).putDouble(x).putDouble(y).putDouble(z).array()));
    }

    /** Ends the use of the gun without its release hook. */
    static void endUse(EntityPlayer p, ItemStack gun) {
        if (p.field_71074_e == gun) p.func_71041_bz();
    }
}

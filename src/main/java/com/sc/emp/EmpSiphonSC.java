package com.sc.emp;

import com.sc.item.ArmorLogicSC;
import com.sc.item.ItemArmorSC;
import com.sc.item.ItemBatterySC;
import com.sc.util.ArmorSuit;
import com.sc.util.ConfigSC;
import com.sc.util.SoundsSC;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/** SIPHON mode: a held stream that drains a mod-armoured player's suit into the shooter's receivers
 *  (battery, armour, gun), or, when the target's guard reverses it, from the shooter's armour into the
 *  target's. Part of what is drained is lost on the way (EmpMathSC.siphonLossPct). */
public final class EmpSiphonSC {

    /** Ticks between transfer steps. */
    static final int STEP = 5;
    /** Minimum ticks between two vent effects. */
    private static final int VENT_FX_EVERY = 10;
    /** Armour slot order for draining: chest first. */
    private static final int[] CHEST_FIRST = {1, 0, 2, 3};

    private EmpSiphonSC() {}

    /** The player a right-click would siphon: one in range wearing mod armour, else null. */
    static EntityPlayer targetOf(World w, EntityPlayer shooter, ItemStack gun) {
        // Aims along the siphon mode's range for this gun, so fitted modules that change range
        // change who can be targeted.
        Entity e = EmpShotSC.aim(w, shooter, EmpGunLogicSC.range(gun, EmpMode.SIPHON)).entity;
        return e instanceof EntityPlayer && EmpSC.wearsModArmour((EntityPlayer) e) ? (EntityPlayer) e : null;
    }

    /** Opens a siphon stream; false, with a message to the shooter, when it cannot start. */
    static boolean start(EntityPlayerMP p, ItemStack gun, long now) {
        // The checks run in this order, so the shooter hears only the first reason that applies:
        // no target, refusal, no receiver, then an empty suit.
        EntityPlayer target = targetOf(p.field_70170_p, p, gun);
        if (target == null) {
            EmpGunLogicSC.say(p, "sc.emp.siphon.notarget");
            return false;
        }
        int r = EmpGunLogicSC.refusal(p, target, true);
        if (r != 0) {
            EmpGunLogicSC.say(p, "sc.emp.refuse." + r);
            return false;
        }
        // Without a Use, nothing is pending yet, so the gun's room here is its plain free
        // capacity.
        if (pickReceiver(p, gun, null) < 0) {
            EmpGunLogicSC.say(p, "sc.emp.noreceiver");
            return false;
        }
        if (armourCharge(target) <= 0) {
            EmpGunLogicSC.say(p, "sc.emp.siphon.stop.empty");       // nothing to take
            return false;
        }
        EmpGunLogicSC.Use u = new EmpGunLogicSC.Use(gun, EmpMode.SIPHON, now);
        u.targetId = target.func_145782_y();
        u.pendingCharge = -5000;                            // the mode's charge cost, written on flush
        // A gun that is still overheated from earlier use starts the stream throttled.
        u.throttled = ItemEmpGunSC.overheated(gun);
        if (u.throttled) EmpGunLogicSC.say(p, "sc.emp.siphon.throttled", 25, 70);
        // Registering the Use is what makes tick run for this player.
        EmpGunLogicSC.USES.put(p, u);
        return true;
    }

    /** Every server tick while the stream is open: checks the target, re-gates once a second and transfers
     *  every STEP ticks. */
    static void tick(EntityPlayerMP p, EmpGunLogicSC.Use u, long now) {
        ItemStack gun = u.gun;
        Entity e = p.field_70170_p.func_73045_a(u.targetId);                // null once the entity has unloaded
        EntityPlayer target = e instanceof EntityPlayer ? (EntityPlayer) e : null;

        // A target that is gone, dead or out of sight ends the stream. The check below only picks
        // the message.
        if (target == null || target.field_70128_L || target.func_110143_aJ() <= 0 || !EmpShotSC.inSight(
                p.field_70170_p, p, target, EmpGunLogicSC.range(gun, EmpMode.SIPHON)))
            {
            // Out of sight but within range plus the target's width counts as cover, not range.
            boolean far = target == null || target.field_70128_L || target.func_110143_aJ() <= 0
                    || EmpShotSC.eyes(p).func_72438_d(EmpShotSC.centre(target))
                            > EmpGunLogicSC.range(gun, EmpMode.SIPHON) + target.field_70130_N;
            stop(p, u, far ? "sc.emp.siphon.stop.range" : "sc.emp.siphon.stop.cover");
            return;
        }
        if (!ConfigSC.empEnabled) {                             // the kill switch stops a siphon too
            stop(p, u, "sc.emp.siphon.stop.refused");
            return;
        }
        // Within the current second no new gate runs; otherwise the gate decides whether the stream goes on.
        if (u.secondAt >= 0 && now - u.secondAt < 20 || second(p, u, target, u.secondAt >= 0)) {
            // The first step runs at once. After that, steps run every STEP ticks, but only while
            // the gate lets the stream go on.
            if (u.stepAt < 0 || now - u.stepAt >= STEP) {
                u.stepAt = now;
                transfer(p, u, target, now);
            }
        }
    }

    /** The once-a-second gate: refusal, an absorbing screen, the guard's reversal, heat, effects and sound.
     *  @return false when the stream has ended. */
    private static boolean second(EntityPlayerMP p, EmpGunLogicSC.Use u, EntityPlayer target, boolean heats) {
        u.secondAt = EmpSC.now(p);
        if (EmpGunLogicSC.refusal(p, target, false) != 0) {
            stop(p, u, "sc.emp.siphon.stop.refused");
            return false;
        }
        double[] border = EmpRulesSC.screenAbsorbs(p, target, EmpMathSC.screenCost(EmpMode.SIPHON));
        if (border != null) {
            EmpGunLogicSC.fx(p, 4, target.func_145782_y(), border[0], border[1], border[2]);
            stop(p, u, "sc.emp.siphon.stop.screen");
            return false;
        }
        // Reversal is decided again every second, so the direction can change while the stream is
        // open.
        u.reversed = EmpArmorSC.guardReversesSiphon(target, p);
        EmpSC.streamSecond(target, p);
        if (heats) heatSecond(p, u);
        Vec3 c = EmpShotSC.centre(target);
        EmpGunLogicSC.fx(p, 2, target.func_145782_y(), c.field_72450_a, c.field_72448_b, c.field_72449_c);
        SoundsSC.play(p.field_70170_p, p.field_70165_t, p.field_70163_u, p.field_70161_v, "emp.siphon",
                u.throttled ? 0.35f : 0.6f, u.throttled ? 0.8f : 1.0f);
        return true;
    }

    /** One second of gun heat, kept pending until flush; announces throttling, recovery and the overheat
     *  warning. */
    private static void heatSecond(EntityPlayerMP p, EmpGunLogicSC.Use u) {
        boolean cooling = ItemEmpGunSC.hasModule(u.gun, EmpModule.COOLING);
        int before = heatTenths(u);
        int[] h = EmpMathSC.streamHeat(before, u.throttled, cooling);
        // Heat is in tenths. h[0] is the new heat and h[1] is nonzero when throttled. Only the
        // change is kept pending.
        u.pendingHeat += h[0] - before;
        boolean was = u.throttled;
        u.throttled = h[1] != 0;
        if (!was && u.throttled) {
            SoundsSC.play(p.field_70170_p, p.field_70165_t, p.field_70163_u, p.field_70161_v, "emp.overheat", 0.8f, 1.0f);
            EmpGunLogicSC.say(p, "sc.emp.siphon.throttled", 25, 70);
        } else if (was && !u.throttled) {
            EmpGunLogicSC.say(p, "sc.emp.siphon.recovered");
        } else if (!u.throttled && ItemEmpGunSC.warnOn(u.gun) && EmpMathSC.overheatWarnTenths(h[0], cooling)
                && !EmpMathSC.overheatWarnTenths(before, cooling)) {
            // The warning fires once when the heat first crosses the warning level.
            SoundsSC.play(p.field_70170_p, p.field_70165_t,
                    p.field_70163_u, p.field_70161_v, "emp.overheat", 0.4f, 1.4f);
            EmpGunLogicSC.say(p, "sc.emp.overheat.warn");
        }
    }

    /** The gun's heat in tenths with the pending heat added, clamped to 0..1000. */
    private static int heatTenths(EmpGunLogicSC.Use u) {
        // Stored heat is in whole units. With heat 42 and pending 35 tenths this gives 455, and
        // liveHeat gives 45.
        return Math.max(0, Math.min(1000,
                ItemEmpGunSC.heatOf(u.gun) * 10 + u.pendingHeat));
    }

    /** Live heat of an open siphon, pending heat included. */
    static int liveHeat(EmpGunLogicSC.Use u) {
        return heatTenths(u) / 10;
    }

    // ---- the transfer step ----

    /** One transfer step. Forward: the target's armour drains into the shooter's receivers, the loss taken
     *  off what is drained and anything without room vented. Reversed: the shooter's armour drains into the
     *  target's. */
    private static void transfer(EntityPlayerMP p, EmpGunLogicSC.Use u, EntityPlayer target, long now) {
        ItemStack gun = u.gun;
        boolean wide = ItemEmpGunSC.hasModule(gun, EmpModule.WIDE);
        int loss = EmpMathSC.siphonLossPct(ItemEmpGunSC.hasModule(gun, EmpModule.EFFICIENT),
                EmpSC.anySuppressed(target), ConfigSC.empSiphonLoss);
        // In reverse there is no limit check, no receiver and no venting. The rate comes from the
        // shooter's suit at defense tier 0.
        if (u.reversed) { // shooter's armour → target's armour
            long avail = armourCharge(p);
            long room = armourCapacity(target) - armourCharge(target);
            if (avail <= 0) {
                stop(p, u, "sc.emp.siphon.stop.empty");
                return;
            }
            if (room <= 0) {
                stop(p, u, "sc.emp.siphon.stop.full");
                return;
            }
            int rate = EmpMathSC.throttle(EmpMathSC.siphonRate(armourCapacity(p), suitOf(p), wide, 0,
                    ConfigSC.empSiphonRateMultiplier, STEP), u.throttled);
            int[] step = EmpShotSC.streamStep(rate, avail, room, loss, false);
            int taken = drain(p, step[0]);
            // Delivered EU beyond the target's room is not passed on.
            ArmorLogicSC.chargeSuit(target, (int) Math.min(room, EmpMathSC.delivered(taken, loss)));
            return;
        }
        int limit = ItemEmpGunSC.limitOf(gun);
        // The limit is measured on the shooter's own suit, not on the receivers.
        if (EmpShotSC.limitReached(limit, armourCharge(p), armourCapacity(p))) {    // the shooter's own suit
            stop(p, u, "sc.emp.siphon.stop.limit");
            return;
        }
        long avail = armourCharge(target);
        if (avail <= 0) {
            stop(p, u, "sc.emp.siphon.stop.empty");
            return;
        }
        // Stop-when-full fills one receiver and ends when none is left. Otherwise the room is
        // summed across all receivers, and the step may drain past that room and vent the surplus.
        boolean stopWhenFull = EmpShotSC.stopsWhenFull(limit);
        int recv = pickReceiver(p, gun, u);
        if (recv < 0 && stopWhenFull) {
            stop(p, u, "sc.emp.siphon.stop.full");
            return;
        }
        // Without a receiver the room is zero, and what is drained is vented.
        long room = recv < 0 ? 0 : stopWhenFull ? room(p, gun, u, recv) : totalRoom(p, gun, u);

        int rate = EmpMathSC.throttle(EmpMathSC.siphonRate(armourCapacity(target), suitOf(target), wide,
                EmpSC.defenseTier(target), ConfigSC.empSiphonRateMultiplier, STEP), u.throttled);
        int[] step = EmpShotSC.streamStep(rate, avail, room, loss, !stopWhenFull);
        // The pieces may give less than asked, so the loss and the delivery are based on what was
        // actually taken.
        int taken = drain(target, step[0]);
        int arrived = EmpMathSC.delivered(taken, loss);
        int want = (int) Math.min(room, arrived);
        int got = stopWhenFull ? give(p, u, recv, want) : giveAll(p, u, want);
        u.received += got;
        // Vented covers both the EU without room and the EU the receivers refused.
        int vented = arrived - got;
        if (vented > 0) {
            u.vented += vented;
            // If the clock has gone backwards, now is below ventFxAt, and the effect fires anyway.
            if (u.ventFxAt < 0 || now - u.ventFxAt >= VENT_FX_EVERY || now < u.ventFxAt) {
                u.ventFxAt = now;
                EmpGunLogicSC.fx(p, 7, target.func_145782_y(), p.field_70165_t, p.field_70163_u, p.field_70161_v);
            }
        }
    }

    // ---- ending the stream ----

    /** Ends the stream: flushes the pending writes, turns the effect off and, when a key is given, says why. */
    static void stop(EntityPlayerMP p, EmpGunLogicSC.Use u, String key) {
        // The Use is removed before flushing, so tick never runs again on a stream that has been
        // flushed.
        EmpGunLogicSC.USES.remove(p);
        flush(p, u, EmpSC.now(p));
        fxOff(p, u);
        if (key != null) EmpGunLogicSC.say(p, key);
        EmpGunLogicSC.endUse(p, u.gun);
    }

    /** Writes the pending charge and heat to the gun. */
    static void flush(EntityPlayer p, EmpGunLogicSC.Use u, long now) {
        if (u.pendingCharge != 0) {
            ItemEmpGunSC.setCharge(u.gun, ItemEmpGunSC.chargeOf(u.gun) + u.pendingCharge);
            u.pendingCharge = 0;
        }
        // Heat is written even when it has not changed if the throttled state differs from the
        // stored one, so the gun's overheated flag follows the stream.
        if (u.pendingHeat != 0 || u.throttled != ItemEmpGunSC.overheated(u.gun)) {
            ItemEmpGunSC.setStreamHeat(u.gun, heatTenths(u) / 10, u.throttled, now);
            u.pendingHeat = 0;
        }
    }

    /** Turns the stream effect off for the target. */
    static void fxOff(EntityPlayer p, EmpGunLogicSC.Use u) {
        EmpGunLogicSC.fx(p, 3, u.targetId, p.field_70165_t, p.field_70163_u, p.field_70161_v);
    }

    // ---- the receivers: 0 battery, 1 armour, 2 gun ----

    /** The receiver the stream fills next, chosen from the enabled ones and their room; negative when none. */
    static int pickReceiver(EntityPlayer p, ItemStack gun, EmpGunLogicSC.Use u) {
        boolean[] on = new boolean[3];
        long[] room = new long[3];
        for (int r = 0; r < 3; r++) {
            on[r] = ItemEmpGunSC.receiverEnabled(gun, r);
            // A disabled receiver counts as having no room.
            room[r] = on[r] ? room(p, gun, u, r) : 0;
        }
        return EmpShotSC.pickReceiver(ItemEmpGunSC.receiverOrder(gun), on, room);
    }

    /** The room behind one receiver, in EU. The gun's room nets the charge this stream has pending on it. */
    static long room(EntityPlayer p, ItemStack gun, EmpGunLogicSC.Use u, int recv) {
        if (recv == 0) {
            ItemStack b = battery(p);
            // Only the first non-full battery counts, so room in other batteries is not seen.
            return b == null ? 0 : ItemBatterySC.capacityOf(b) - ItemBatterySC.chargeOf(b);
        }
        if (recv == 1) {
            return armourCapacity(p) - armourCharge(p);
        }
        // Pending charge is netted only when the Use belongs to this same stack. The -5000 start
        // cost therefore adds 5000 of room: at capacity 600000 and charge 600000 the room is 5000.
        int pending = u != null && u.gun == gun ? u.pendingCharge : 0;
        // The cast to long keeps the subtraction from overflowing int. A negative result is
        // clamped to 0.
        return Math.max(0L, (long) ItemEmpGunSC.capacityOf(gun) - ItemEmpGunSC.chargeOf(gun) - pending);
    }

    /** The room across all enabled receivers. */
    private static long totalRoom(EntityPlayer p, ItemStack gun, EmpGunLogicSC.Use u) {
        long sum = 0;
        for (int r : ItemEmpGunSC.receiverOrder(gun)) {
            // Indices in the order outside 0..2 are skipped.
            if (r < 0 || r >= 3 || !ItemEmpGunSC.receiverEnabled(gun, r)) continue;
            sum += Math.max(0, room(p, gun, u, r));
        }
        return sum;
    }

    /** Fills the enabled receivers in order. @return the EU actually taken. */
    private static int giveAll(EntityPlayer p, EmpGunLogicSC.Use u, int eu) {
        int left = eu;
        for (int r : ItemEmpGunSC.receiverOrder(u.gun)) {
            if (left <= 0) break;
            if (r < 0 || r >= 3 || !ItemEmpGunSC.receiverEnabled(u.gun, r)) continue;
            long room = room(p, u.gun, u, r);
            // Each receiver gets at most its room, and the loop stops once nothing is left.
            if (room > 0) left -= give(p, u, r, (int) Math.min(room, left));
        }
        return eu - left;
    }

    /** Puts EU into one receiver; the gun's share stays pending until flush. @return the EU it took. */
    private static int give(EntityPlayer p, EmpGunLogicSC.Use u, int recv, int eu) {
        if (eu <= 0) return 0;
        if (recv == 0) {
            ItemStack b = battery(p);
            int left = eu;
            // The same battery is charged up to six times and stops when it takes nothing. Any
            // rest is not moved to another battery.
            for (int i = 0; i <= 5 && left > 0 && b != null; i++) {
                int moved = ItemBatterySC.charge(b, left);
                if (moved <= 0) break;
                left -= moved;
            }
            return eu - left;
        }
        if (recv == 1) {
            return ArmorLogicSC.chargeSuit(p, eu);
        }
        // The gun's share always takes the whole amount. Its room is checked by the caller and
        // written at flush.
        u.pendingCharge += eu;
        return eu;
    }

    /** The first battery with room in the main inventory; null when none has. */
    private static ItemStack battery(EntityPlayer p) {
        // Only the main inventory is searched, not the armour slots.
        for (ItemStack s : p.field_71071_by.field_70462_a)
            if (ItemBatterySC.isBattery(s) && ItemBatterySC.chargeOf(s) < ItemBatterySC.capacityOf(s)) return s;
        return null;
    }

    // ---- the worn mod armour ----

    /** The charge across the worn mod armour pieces. */
    static long armourCharge(EntityPlayer p) {
        long sum = 0;
        for (int i = 0; i < 4; i++) {
            ItemStack s = EmpSC.modPiece(p, i);
            if (s != null) sum += ItemArmorSC.chargeOf(s);
        }
        return sum;
    }

    static long armourCapacity(EntityPlayer p) {
        long sum = 0;
        for (int i = 0; i < 4; i++) {
            ItemStack s = EmpSC.modPiece(p, i);
            if (s != null) sum += ItemArmorSC.capacityOf(s);
        }
        return sum;
    }

    /** The suit named by the chestpiece; without one, the highest-ordinal suit worn; null when none is worn. */
    static ArmorSuit suitOf(EntityPlayer p) {
        ItemStack chest = EmpSC.modPiece(p, 1);
        // Slot 1 is the chestpiece, and it decides the suit on its own.
        if (chest != null) return ((ItemArmorSC) chest.func_77973_b()).getSuit();
        ArmorSuit best = null;
        for (int i = 0; i < 4; i++) {
            ItemStack s = EmpSC.modPiece(p, i);
            if (s == null) continue;
            ArmorSuit suit = ((ItemArmorSC) s.func_77973_b()).getSuit();
            // On equal ordinals the piece found first is kept.
            if (best == null || suit.ordinal() > best.ordinal()) best = suit;
        }
        return best;
    }

    /** Discharges up to eu from the worn pieces, chest first. @return the EU actually drained. */
    private static int drain(EntityPlayer p, int eu) {
        int left = eu;
        for (int i : CHEST_FIRST) {
            ItemStack s = EmpSC.modPiece(p, i);
            // Slots are drained chest first, and each piece gives up only what it holds.
            if (s != null && left > 0) left -= ItemArmorSC.discharge(s, left);
        }
        return eu - left;
    }
}

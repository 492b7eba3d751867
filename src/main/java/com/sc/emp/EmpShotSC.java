package com.sc.emp;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/** Aiming and the stream's step rules. */
public final class EmpShotSC {
    private EmpShotSC() {}

    /** What an aim found, or null. */
    static final class Hit {
        final Entity entity;

        Hit(Entity entity) {
            this.entity = entity;
        }
    }

    /** The nearest living entity in sight whose centre is within half its height of the shooter's look,
     *  within range. */
    static Hit aim(World w, EntityPlayer shooter, double range) {
        Vec3 eye = eyes(shooter), look = shooter.func_70040_Z();
        Entity best = null;
        double near = range;
        for (Entity e : w.field_72996_f) {
            Vec3 c = centre(e);
            double d = eye.func_72438_d(c);
            Vec3 on = Vec3.func_72443_a(eye.field_72450_a + look.field_72450_a * d,
                    eye.field_72448_b + look.field_72448_b * d, eye.field_72449_c + look.field_72449_c * d);
            if (e != shooter && !e.field_70128_L && d <= near && on.func_72438_d(c) <= e.field_70131_O / 2
                    && inSight(w, shooter, e, range)) {
                best = e;
                near = d;
            }
        }
        return new Hit(best);
    }

    /** The target's centre is within range plus its width of the eyes, with no block between. */
    static boolean inSight(World w, EntityPlayer shooter, Entity target, double range) {
        Vec3 eye = eyes(shooter), c = centre(target);
        return eye.func_72438_d(c) <= range + target.field_70130_N && w.func_72933_a(eye, c) == null;
    }

    static Vec3 eyes(EntityPlayer p) {
        return Vec3.func_72443_a(p.field_70165_t, p.field_70163_u + p.func_70047_e(), p.field_70161_v);
    }

    static Vec3 centre(Entity e) {
        return Vec3.func_72443_a(e.field_70165_t, e.field_70163_u + e.field_70131_O / 2, e.field_70161_v);
    }

    /** {EU to drain}: at most the rate and what is there; unless the surplus is vented, no more than
     *  arrives in the room after the loss. */
    static int[] streamStep(int rate, long avail, long room, int loss, boolean ventSurplus) {
        long d = Math.min(rate, avail);
        if (!ventSurplus && loss < 100) d = Math.min(d, room * 100 / (100 - loss));
        return new int[] {(int) d};
    }

    /** Limit 0 stops when the receivers are full; 1-100 vent the surplus and stop at that % of the
     *  shooter's own suit. */
    static boolean stopsWhenFull(int limit) {
        return limit <= 0;
    }

    static boolean limitReached(int limit, long charge, long capacity) {
        return !stopsWhenFull(limit) && capacity > 0 && charge * 100 >= capacity * limit;
    }

    /** The first enabled receiver in the order with room; -1 when none. */
    static int pickReceiver(int[] order, boolean[] on, long[] room) {
        for (int r : order) if (r >= 0 && r < 3 && on[r] && room[r] > 0) return r;
        return -1;
    }
}

package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

/** Stand-in for Minecraft 1.7.10 (the host): a server world of entities, solid blocks and time. */
public class World {
    public final boolean field_72995_K = false;
    public final List<Entity> field_72996_f = new ArrayList<>();
    private final Set<List<Integer>> solid = new HashSet<>();
    private long time;

    public void func_72838_d(Entity e) {
        field_72996_f.add(e);
    }

    public Entity func_73045_a(int id) {
        for (Entity e : field_72996_f) if (e.func_145782_y() == id) return e;
        return null;
    }

    public long func_82737_E() {
        return time;
    }

    /** One tick: time moves on and every entity updates. */
    public void func_72835_b() {
        time++;
        for (Entity e : new ArrayList<>(field_72996_f)) e.func_70071_h_();
    }

    public void setSolid(int x, int y, int z) {
        solid.add(Arrays.asList(x, y, z));
    }

    /** The first solid block on the segment from a to b, in tenth-of-a-block steps; null when clear. */
    public MovingObjectPosition func_72933_a(Vec3 a, Vec3 b) {
        int n = (int) Math.ceil(a.func_72438_d(b) * 10);
        for (int i = 0; i <= n; i++) {
            double f = n == 0 ? 0 : (double) i / n;
            if (solid.contains(Arrays.asList(
                    (int) Math.floor(a.field_72450_a + (b.field_72450_a - a.field_72450_a) * f),
                    (int) Math.floor(a.field_72448_b + (b.field_72448_b - a.field_72448_b) * f),
                    (int) Math.floor(a.field_72449_c + (b.field_72449_c - a.field_72449_c) * f))))
                return new MovingObjectPosition();
        }
        return null;
    }

    public void func_72908_a(double x, double y, double z, String name, float volume, float pitch) {
        System.out.printf(Locale.ROOT, "[sound] %s at %.1f %.1f %.1f, volume %.2f, pitch %.2f%n",
                name, x, y, z, volume, pitch);
    }
}

package net.minecraft.util;

/** Stand-in for Minecraft 1.7.10 (the host): a point or direction. */
public class Vec3 {
    public double field_72450_a, field_72448_b, field_72449_c;

    public static Vec3 func_72443_a(double x, double y, double z) {
        Vec3 v = new Vec3();
        v.field_72450_a = x;
        v.field_72448_b = y;
        v.field_72449_c = z;
        return v;
    }

    public double func_72438_d(Vec3 o) {
        double x = o.field_72450_a - field_72450_a, y = o.field_72448_b - field_72448_b, z = o.field_72449_c - field_72449_c;
        return Math.sqrt(x * x + y * y + z * z);
    }
}

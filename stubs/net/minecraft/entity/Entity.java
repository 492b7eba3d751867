package net.minecraft.entity;

import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/** Stand-in for Minecraft 1.7.10 (the host): an entity with position, size, look and an id. */
public abstract class Entity {
    private static int nextId;
    private final int id = nextId++;
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    /** Yaw and pitch in degrees. */
    public float field_70177_z, field_70125_A;
    public boolean field_70128_L;
    public float field_70130_N = 0.6f, field_70131_O = 1.8f;

    public Entity(World w) {
        field_70170_p = w;
    }

    public int func_145782_y() {
        return id;
    }

    public float func_70047_e() {
        return 0;
    }

    public Vec3 func_70040_Z() {
        double y = Math.toRadians(field_70177_z), p = Math.toRadians(field_70125_A);
        return Vec3.func_72443_a(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    public void func_70071_h_() {}
}

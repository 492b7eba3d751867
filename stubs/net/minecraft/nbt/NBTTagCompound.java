package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.7.10 (the host): named values; a missing one reads as 0, false or empty. */
public class NBTTagCompound {
    private final Map<String, Object> map = new HashMap<>();

    public int func_74762_e(String k) {
        // A value stored as another type throws here, where the host returns a number.
        return (Integer) map.getOrDefault(k, 0);
    }

    public void func_74768_a(String k, int v) {
        map.put(k, v);
    }

    public boolean func_74767_n(String k) {
        return (Boolean) map.getOrDefault(k, false);
    }

    public void func_74757_a(String k, boolean v) {
        map.put(k, v);
    }

    public long func_74763_f(String k) {
        return (Long) map.getOrDefault(k, 0L);
    }

    public void func_74772_a(String k, long v) {
        map.put(k, v);
    }

    public int[] func_74759_k(String k) {
        return (int[]) map.getOrDefault(k, new int[0]);
    }
}

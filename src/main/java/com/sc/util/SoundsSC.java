package com.sc.util;

import net.minecraft.world.World;

/** The mod's sounds. */
public final class SoundsSC {
    private SoundsSC() {}

    /** Plays sc:name at a point. */
    public static void play(World w, double x, double y, double z, String name, float volume, float pitch) {
        w.func_72908_a(x, y, z, "sc:" + name, volume, pitch);
    }
}

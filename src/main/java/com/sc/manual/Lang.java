package com.sc.manual;

import net.minecraft.util.StatCollector;

/** Translations through the host. */
public final class Lang {
    private Lang() {}

    /** The translation of a key, formatted with args. */
    public static String tr(String key, Object... args) {
        return StatCollector.func_74837_a(key, args);
    }

    /** The translation of a key, or the fallback when it has none. */
    public static String trOr(String key, String fallback) {
        return StatCollector.func_94522_b(key) ? StatCollector.func_74838_a(key) : fallback;
    }
}

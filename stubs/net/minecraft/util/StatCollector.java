package net.minecraft.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** Stand-in for Minecraft 1.7.10 (the host): translations from the mod's en_US.lang on the classpath. */
public final class StatCollector {
    private static final Properties LANG = new Properties();

    static {
        try (InputStream in = StatCollector.class.getResourceAsStream("/assets/sc/lang/en_US.lang")) {
            LANG.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StatCollector() {}

    public static String func_74838_a(String key) {
        return LANG.getProperty(key, key);
    }

    public static String func_74837_a(String key, Object... args) {
        // A bad format throws here, where the host returns the text marked as a format error.
        return String.format(func_74838_a(key), args);
    }

    public static boolean func_94522_b(String key) {
        return LANG.containsKey(key);
    }
}

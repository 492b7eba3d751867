package com.sc.util;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Properties;

/** The mod's settings, read from its config file at pre-init. */
public final class ConfigSC {
    /** The kill switch: false refuses every EMP. */
    public static boolean empEnabled;
    public static int empSiphonLoss;
    public static double empSiphonRateMultiplier;
    public static double empDurationMultiplier;
    public static int empImmunitySeconds;

    static {
        load(null);
    }

    private ConfigSC() {}

    /** Reads plain key=value lines; a missing file or key gives the default. */
    public static void load(File f) {
        Properties p = new Properties();
        if (f != null && f.isFile()) try (Reader r = new FileReader(f)) {
            p.load(r);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        empEnabled = Boolean.parseBoolean(p.getProperty("empEnabled", "true"));
        empSiphonLoss = Integer.parseInt(p.getProperty("empSiphonLoss", "20"));
        empSiphonRateMultiplier = Double.parseDouble(p.getProperty("empSiphonRateMultiplier", "1"));
        empDurationMultiplier = Double.parseDouble(p.getProperty("empDurationMultiplier", "1"));
        empImmunitySeconds = Integer.parseInt(p.getProperty("empImmunitySeconds", "10"));
    }
}

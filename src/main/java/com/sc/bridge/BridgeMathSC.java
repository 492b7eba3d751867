package com.sc.bridge;

import java.util.Locale;

/** Number formatting. */
public final class BridgeMathSC {
    private BridgeMathSC() {}

    /** Digits grouped in threes, separated by spaces: 150000 gives "150 000". */
    public static String group(long v) {
        return String.format(Locale.ROOT, "%,d", v).replace(',', ' ');
    }
}

package com.sc.emp;

import java.util.Locale;

/** The EMP gun's firing modes. */
public enum EmpMode {
    POINT, PULSE, SIPHON;

    /** The lower-case name used in translation keys. */
    public String key() {
        return name().toLowerCase(Locale.ROOT);
    }
}

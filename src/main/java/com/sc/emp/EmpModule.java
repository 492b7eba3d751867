package com.sc.emp;

import java.util.Locale;

/** The gun's modules; a module item's meta is its ordinal. */
public enum EmpModule {
    CAPACITY, FOCUS, COOLING, EFFICIENT, WIDE;

    /** The lower-case name used in translation keys. */
    public String key() {
        return name().toLowerCase(Locale.ROOT);
    }
}

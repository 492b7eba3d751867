package com.sc.util;

/** The mod's armour suits; a higher ordinal is a stronger suit. */
public enum ArmorSuit {
    NANO, SINGULAR
}

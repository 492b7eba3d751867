package com.sc.emp;

import com.sc.util.ArmorSuit;

/** The EMP rules as numbers, shared by the gun's use and its tooltip. */
public final class EmpMathSC {
    /** Charger tiers. */
    public enum Tier { LV, MV, HV, EV }

    /** The lowest charger tier for the gun. */
    public static final Tier CHARGE_TIER = Tier.HV;

    private EmpMathSC() {}

    /** Ticks to charge a shot; the upgrade takes 40 off. */
    public static int chargeTicks(EmpMode m, boolean upgraded) {
        int t = m == EmpMode.POINT ? 80 : m == EmpMode.PULSE ? 120 : 0;
        return upgraded ? Math.max(0, t - 40) : t;
    }

    /** Blocks; FOCUS adds half. */
    public static int range(EmpMode m, boolean focus) {
        int r = m == EmpMode.POINT ? 24 : m == EmpMode.PULSE ? 8 : 12;
        return focus ? r * 3 / 2 : r;
    }

    /** Ticks a hit suppresses a suit: Singular half of Nano, upgraded 25 % longer, each defense tier a
     *  quarter shorter, half on a suit already suppressed. */
    public static int durationTicks(ArmorSuit suit, EmpMode m, boolean upgraded, int tier, boolean again,
            double mult) {
        double t = (m == EmpMode.POINT ? 200 : m == EmpMode.PULSE ? 100 : 0) / (suit == ArmorSuit.NANO ? 1 : 2);
        return (int) Math.round(t * (upgraded ? 1.25 : 1) * (again ? 0.5 : 1) * Math.max(0, 1 - 0.25 * tier) * mult);
    }

    /** % of a suit's capacity drained a second: Nano 4, Singular 2, WIDE x1.5, each defense tier a quarter less. */
    public static double siphonPctPerSecond(ArmorSuit suit, boolean wide, int tier, double mult) {
        return (suit == ArmorSuit.NANO ? 4 : 2) * (wide ? 1.5 : 1) * Math.max(0, 1 - 0.25 * tier) * mult;
    }

    /** EU drained in a step of stepTicks from a suit of this capacity. */
    public static int siphonRate(long capacity, ArmorSuit suit, boolean wide, int tier, double mult, int stepTicks) {
        return (int) (capacity * siphonPctPerSecond(suit, wide, tier, mult) / 100 * stepTicks / 20);
    }

    /** % lost on the way: the config's, halved by EFFICIENT, halved for a suppressed target. */
    public static int siphonLossPct(boolean efficient, boolean suppressed, int configLoss) {
        int loss = Math.max(0, Math.min(100, configLoss)) / (efficient ? 2 : 1);
        return suppressed ? loss / 2 : loss;
    }

    public static int delivered(int taken, int lossPct) {
        return taken - (int) ((long) taken * lossPct / 100);
    }

    /** An overheated stream runs at 25 %. */
    public static int throttle(int rate, boolean throttled) {
        return throttled ? rate * 25 / 100 : rate;
    }

    /** Tenths of heat a stream second adds: 5 heat, 30 % less with COOLING. */
    private static int rise(boolean cooling) {
        return cooling ? 35 : 50;
    }

    /** A stream second: {tenths, throttled ? 1 : 0}. Heat rises to 100, which throttles; throttled, it
     *  falls 5 a second until 70. */
    public static int[] streamHeat(int tenths, boolean throttled, boolean cooling) {
        int t = throttled ? Math.max(0, tenths - 50) : Math.min(1000, tenths + rise(cooling));
        return new int[] {t, throttled ? t > 700 ? 1 : 0 : t >= 1000 ? 1 : 0};
    }

    /** Whether the heat is within four stream seconds of overheating. */
    public static boolean overheatWarnTenths(int tenths, boolean cooling) {
        return tenths >= 1000 - 4 * rise(cooling);
    }

    /** EU a screen pays to absorb a second of a mode: its charge cost. */
    public static int screenCost(EmpMode m) {
        return m == EmpMode.POINT ? 50000 : m == EmpMode.PULSE ? 150000 : 5000;
    }
}

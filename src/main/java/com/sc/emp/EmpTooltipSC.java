/*
 * Builds the tooltip lines for the EMP gun and its module items by appending translated strings to
 * the caller's list. For the gun, charge, mode and heat, fitted modules and the kill-switch notice
 * always come first, then TooltipSC.page() picks the details page, the how-to page or the summary.
 * Module tooltips show a description plus the numbers that module changes. The helpers num,
 * decimal and seconds format every number and switch to Russian separators when the book language
 * key reads "ru".
 */
package com.sc.emp;

import com.sc.bridge.BridgeMathSC;
import com.sc.manual.Lang;
import com.sc.util.ArmorSuit;
import com.sc.util.ConfigSC;
import com.sc.util.TooltipSC;

import java.util.List;
import java.util.Locale;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Tooltip builders for the EMP gun and its modules. The numbers are computed from EmpMathSC and the
 *  config on each draw. */
public final class EmpTooltipSC {

    private EmpTooltipSC() {}

    /** The gun: live charge and heat, the fitted modules, and a page chosen by TooltipSC.page(). */
    public static void gun(ItemStack stack, EntityPlayer player, List list) {
        boolean upgraded = ItemEmpGunSC.upgraded(stack);
        list.add(Lang.tr("sc.tooltip.weapon.charge", ItemEmpGunSC.chargeOf(stack), ItemEmpGunSC.capacityOf(stack)));
        String mode = Lang.tr("sc.emp.mode." + ItemEmpGunSC.modeOf(stack).key());
        int heat = ItemEmpGunSC.heatOf(stack);
        // An overheated gun takes the "statehot" key instead; both keys get the translated mode
        // name and the heat as a whole number.
        list.add("\u00a77" + Lang.tr(ItemEmpGunSC.overheated(stack) ? "sc.tooltip.emp.statehot" : "sc.tooltip.emp.state",
                mode, heat));
        list.add("\u00a77" + modules(stack));
        if (!ConfigSC.empEnabled) list.add("\u00a7c" + Lang.tr("sc.emp.refuse.4")); // the kill switch, on the gun
        // Page 1 adds the details and a Ctrl hint, page 2 adds how-to, charge tier, recipe,
        // upgrade and defense text, and any other value falls back to the summary with a Shift
        // hint.
        switch (TooltipSC.page()) {
        case 1:
            details(stack, list, upgraded);
            TooltipSC.hintCtrl(list);
            break;
        case 2:
            TooltipSC.wrap(list, Lang.tr("sc.tooltip.emp.howto"), "\u00a77");
            TooltipSC.wrap(list, Lang.tr("sc.tooltip.emp.charge", EmpMathSC.CHARGE_TIER.name()), "\u00a77");
            TooltipSC.wrap(list, Lang.tr("sc.tooltip.emp.recipe"), "\u00a78");
            if (!upgraded) TooltipSC.wrap(list, Lang.tr("sc.tooltip.emp.upgrade"), "\u00a7d");
            TooltipSC.wrap(list, Lang.tr("sc.tooltip.emp.defense"), "\u00a77");
            break;
        default:
            TooltipSC.wrap(list, Lang.tr("sc.tooltip.emp.summary"), "\u00a77");
            TooltipSC.hintShift(list);
            break;
        }
    }

    /** The full page: every mode's numbers, the duration table, the immunity time and the upgrade's numbers. */
    private static void details(ItemStack stack, List list, boolean upgraded) {
        // The three module flags read here change only the numbers shown: focus the ranges, wide
        // the siphon rates, efficient the siphon loss.
        boolean focus = ItemEmpGunSC.hasModule(stack, EmpModule.FOCUS);
        boolean wide = ItemEmpGunSC.hasModule(stack, EmpModule.WIDE);
        boolean efficient = ItemEmpGunSC.hasModule(stack, EmpModule.EFFICIENT);
        list.add(Lang.tr("sc.tooltip.emp.modes"));
        for (EmpMode m : EmpMode.values()) {
            String name = Lang.tr("sc.emp.mode." + m.key());
            String line;
            if (m == EmpMode.POINT) {
                line = Lang.tr("sc.tooltip.emp.line.point", name, num(50000L),
                        seconds(EmpMathSC.chargeTicks(m, upgraded)), EmpMathSC.range(m, focus));
            } else if (m == EmpMode.PULSE) {
                line = Lang.tr("sc.tooltip.emp.line.pulse", name, num(150000L),
                        seconds(EmpMathSC.chargeTicks(m, upgraded)), 20,
                        EmpMathSC.range(m, focus));
            } else {
                // Siphon lists the rates for only the SINGULAR and NANO suits, and its loss is
                // computed as if no target armour were suppressed.
                line = Lang.tr("sc.tooltip.emp.line.siphon", name, num(5000L),
                        siphonPct(ArmorSuit.SINGULAR, wide), siphonPct(ArmorSuit.NANO, wide),
                        EmpMathSC.siphonLossPct(efficient, false, ConfigSC.empSiphonLoss), EmpMathSC.range(m, focus));
            }
            // Disabled modes are still listed, with the translated "off" marker appended after the
            // line.
            String off = ItemEmpGunSC.modeEnabled(stack, m) ? "" : " " + Lang.tr("sc.tooltip.emp.off");
            TooltipSC.wrap(list, line + off, "\u00a77");
        }
        // The duration table per suit, at baseline defense.
        list.add(Lang.tr("sc.tooltip.emp.table"));
        for (ArmorSuit s : ArmorSuit.values()) {
            // Each row has two columns, POINT and PULSE durations, using the configured duration
            // multiplier, so a config change shows on the next draw.
            String row = Lang.tr("sc.tooltip.emp.tablerow",
                    Lang.tr("sc.suit." + s.name().toLowerCase(Locale.ROOT)),
                    seconds(EmpMathSC.durationTicks(s, EmpMode.POINT, upgraded, 0, false, ConfigSC.empDurationMultiplier)),
                    seconds(EmpMathSC.durationTicks(s, EmpMode.PULSE, upgraded, 0, false, ConfigSC.empDurationMultiplier)));
            list.add("\u00a77" + row);
        }
        TooltipSC.wrap(list, Lang.tr("sc.tooltip.emp.immunity", ConfigSC.empImmunitySeconds), "\u00a78");
        // The upgrade line passes 40 ticks, shown as "2" seconds, along with the figure 25.
        if (upgraded) TooltipSC.wrap(list, Lang.tr("sc.tooltip.emp.upgraded",
                seconds(40), 25), "\u00a7d");
    }

    /** The fitted modules, read off the item. */
    private static String modules(ItemStack stack) {
        StringBuilder sb = new StringBuilder();
        for (EmpModule m : EmpModule.values()) {
            // The ", " separator goes only before the second and later names, so two modules read
            // "A, B".
            if (ItemEmpGunSC.hasModule(stack, m)) sb.append(sb.length() > 0 ? ", " : "")
                    .append(Lang.tr("sc.tooltip.emp.mod." + m.key()));
        }
        return sb.length() == 0 ? Lang.tr("sc.tooltip.emp.nomodules") : Lang.tr("sc.tooltip.emp.modules", sb.toString());
    }

    /** A module: its description and the numbers it changes. */
    public static void module(ItemStack stack, EntityPlayer player, List list) {
        EmpModule m = ItemEmpModuleSC.moduleOf(stack);
        if (m == null) return;                              // unknown meta
        TooltipSC.wrap(list, Lang.tr("sc.emp.module." + m.key() + ".desc"), "\u00a77");
        String nums;
        // The default branch covers WIDE and any module without its own case; it shows 1.5 and
        // every suit's rate with wide on.
        switch (m) {
        case CAPACITY:
            nums = Lang.tr("sc.tooltip.emp.module.capacity", num(600000L),
                    num(1200000L));
            break;
        case FOCUS:
            nums = Lang.tr("sc.tooltip.emp.module.focus",
                    EmpMathSC.range(EmpMode.POINT, false), EmpMathSC.range(EmpMode.POINT, true),
                    EmpMathSC.range(EmpMode.SIPHON, false), EmpMathSC.range(EmpMode.SIPHON, true));
            break;
        case COOLING:
            nums = Lang.tr("sc.tooltip.emp.module.cooling", 30);
            break;
        case EFFICIENT:
            // Shows the loss without and with the module, both computed with no suppression, so
            // the difference is only the module's effect.
            nums = Lang.tr("sc.tooltip.emp.module.efficient",
                    EmpMathSC.siphonLossPct(false, false, ConfigSC.empSiphonLoss),
                    EmpMathSC.siphonLossPct(true, false, ConfigSC.empSiphonLoss));
            break;
        default:
            nums = Lang.tr("sc.tooltip.emp.module.wide", decimal(1.5),
                    siphonRates(true));
        }
        list.add("\u00a7b" + nums);
        TooltipSC.more(list, null, Lang.tr("sc.tooltip.emp.module.howto"));
    }

    /** A grouped number; the separator is a comma unless the book language is Russian. */
    static String num(long v) {
        String s = BridgeMathSC.group(v);
        // Outside Russian any spaces in the grouped string become commas; a missing language key
        // falls back to "en", so it also gets commas.
        return "ru".equals(Lang.trOr("sc.book.lang", "en")) ? s : s.replace(' ', ',');
    }

    /** A number rounded to one decimal, whole when it is whole, with a decimal comma in Russian. */
    public static String decimal(double v) {
        // Rounds to tenths first: 2.46 becomes 24.6, rounds to 25 and gives 2.5, while 3.04 gives
        // 30, 3.0, and prints "3".
        double r = Math.round(v * 10) / 10.0;
        if (r == Math.floor(r)) return String.valueOf((long) r);
        // Locale.ROOT guarantees a dot, which is what the Russian branch then swaps for a comma.
        String s = String.format(Locale.ROOT, "%.1f", r);
        return "ru".equals(Lang.trOr("sc.book.lang", "en")) ? s.replace('.', ',') : s;
    }

    /** A suit's siphon rate as % of its capacity per second, from EmpMathSC and the config. */
    public static String siphonPct(ArmorSuit suit, boolean wide) {
        return decimal(EmpMathSC.siphonPctPerSecond(suit, wide, 0, ConfigSC.empSiphonRateMultiplier));
    }

    /** Every suit's siphon rate on one line. */
    public static String siphonRates(boolean wide) {
        StringBuilder sb = new StringBuilder();
        for (ArmorSuit s : ArmorSuit.values()) {
            // A middle dot separates suits, added only once a suit is already in the builder.
            if (sb.length() > 0) sb.append(" \u00b7 ");
            sb.append(Lang.tr("sc.suit." + s.name().toLowerCase(Locale.ROOT))).append(' ')
                    .append(siphonPct(s, wide)).append('%');
        }
        return sb.toString();
    }

    /** Ticks as seconds: whole, or with one decimal. */
    static String seconds(int ticks) {
        // At 20 ticks a second, 60 ticks prints "3" and 50 ticks prints "2.5", or "2,5" in
        // Russian.
        if (ticks % 20 == 0) return String.valueOf(ticks / 20);
        String s = String.format(Locale.ROOT, "%.1f", ticks / 20f);
        return "ru".equals(Lang.trOr("sc.book.lang", "en")) ? s.replace('.', ',') : s;
    }
}

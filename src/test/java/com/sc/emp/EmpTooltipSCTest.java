/*
 * Checks the EMP gun's and EMP module's tooltips against translated lines from the language file.
 * tooltip builds a stack with fixed Charge, Heat and Modules values, picks the page through the
 * static Shift and Ctrl flags, runs the item's tooltip hook and joins the lines into one string.
 * Each test loads the config first, and the gun test switches empEnabled off and then back on.
 */
package com.sc.emp;

import static org.junit.Assert.*;

import com.sc.item.ItemArmorSC;
import com.sc.manual.Lang;
import com.sc.util.ConfigSC;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import org.junit.Test;

public class EmpTooltipSCTest {
    static String tooltip(Item item, int meta, int page) {
        ItemStack s = new ItemStack(item, 1, meta);
        ItemArmorSC.tag(s).func_74768_a("Charge", 1234);
        ItemArmorSC.tag(s).func_74768_a("Heat", 42);
        // Bits 1 and 4 give 2 | 16 = 18.
        ItemArmorSC.tag(s).func_74768_a("Modules", 1 << 1 | 1 << 4);     // FOCUS, WIDE
        GuiScreen.shift = page == 1;
        GuiScreen.ctrl = page == 2;
        List<String> list = new ArrayList<>();
        item.func_77624_a(s, null, list, false);
        return String.join("\n", list).replace("\n\u00a77", " ");
    }

    @Test
    public void gunOnEachPage() {
        ConfigSC.load(null);
        Item gun = new ItemEmpGunSC();
        String p0 = tooltip(gun, 0, 0);
        assertTrue(p0, p0.startsWith(Lang.tr("sc.tooltip.weapon.charge", 1234, 600000) + " "
                + Lang.tr("sc.tooltip.emp.state", "Point", 42) + " " + Lang.tr("sc.tooltip.emp.modules", "Focus, Wide")));
        assertTrue(p0.endsWith(Lang.tr("sc.tooltip.hint.shift")));
        String p1 = tooltip(gun, 0, 1);
        assertTrue(p1, p1.contains(Lang.tr("sc.tooltip.emp.line.siphon", "Siphon", "5,000", 3, 6, 20, 18)));
        assertTrue(p1, p1.contains(Lang.tr("sc.tooltip.emp.tablerow", "Singular", 5, "2.5")));
        assertTrue(tooltip(gun, 0, 2).contains(Lang.tr("sc.tooltip.emp.charge", "HV")));
        ConfigSC.empEnabled = false;
        assertTrue(tooltip(gun, 0, 0).contains("\u00a7c" + Lang.tr("sc.emp.refuse.4")));
        ConfigSC.empEnabled = true;
    }

    @Test
    public void moduleShowsItsNumbers() {
        ConfigSC.load(null);
        Item module = new ItemEmpModuleSC();
        assertTrue(tooltip(module, 3, 0).contains(Lang.tr("sc.tooltip.emp.module.efficient", 20, 10)));
        assertEquals("", tooltip(module, 9, 0));
    }
}

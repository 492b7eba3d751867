package com.sc.util;

import com.sc.manual.Lang;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;

/** Tooltip pages: 0 the summary, 1 the full numbers (Shift held), 2 the how-to (Ctrl held). */
public final class TooltipSC {
    /** Characters on one wrapped line. */
    static final int WIDTH = 40;

    private TooltipSC() {}

    public static int page() {
        return GuiScreen.func_146271_m() ? 2 : GuiScreen.func_146272_n() ? 1 : 0;
    }

    public static void hintShift(List list) {
        list.add("\u00a78" + Lang.tr("sc.tooltip.hint.shift"));
    }

    public static void hintCtrl(List list) {
        list.add("\u00a78" + Lang.tr("sc.tooltip.hint.ctrl"));
    }

    /** Breaks text at spaces into lines of at most WIDTH characters, each in the colour. */
    public static void wrap(List list, String text, String colour) {
        StringBuilder line = new StringBuilder();
        for (String w : text.split(" ")) {
            if (line.length() > 0 && line.length() + 1 + w.length() > WIDTH) {
                list.add(colour + line);
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(w);
        }
        if (line.length() > 0) list.add(colour + line);
    }

    /** Shows the Shift text on page 1 and the Ctrl text on page 2, or else the hint to the page with a text. */
    public static void more(List list, String shift, String ctrl) {
        int p = page();
        if (p == 1 && shift != null) wrap(list, shift, "\u00a77");
        else if (p == 2 && ctrl != null) wrap(list, ctrl, "\u00a77");
        else if (shift != null) hintShift(list);
        else hintCtrl(list);
    }
}

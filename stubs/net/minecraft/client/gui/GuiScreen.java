package net.minecraft.client.gui;

/** Stand-in for Minecraft 1.7.10 (the host): the Shift and Ctrl key state. */
public class GuiScreen {
    public static boolean shift, ctrl;

    public static boolean func_146272_n() {
        return shift;
    }

    public static boolean func_146271_m() {
        return ctrl;
    }
}

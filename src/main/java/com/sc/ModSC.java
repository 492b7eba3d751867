package com.sc;

import com.sc.emp.ItemEmpGunSC;
import com.sc.emp.ItemEmpModuleSC;
import com.sc.item.ItemArmorSC;
import com.sc.item.ItemBatterySC;
import com.sc.util.ArmorSuit;
import com.sc.util.ConfigSC;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.Locale;

/** The mod: Forge calls its pre-init, which loads the config and registers the items. */
@Mod(modid = "sc")
public class ModSC {
    /** Armour piece names by slot; the items are named suit_piece, as nano_chestplate. */
    public static final String[] PIECES = {"helmet", "chestplate", "leggings", "boots"};

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent e) {
        ConfigSC.load(e.getSuggestedConfigurationFile());
        GameRegistry.registerItem(new ItemEmpGunSC(), "emp_gun");
        GameRegistry.registerItem(new ItemEmpModuleSC(), "emp_module");
        GameRegistry.registerItem(new ItemBatterySC(), "battery");
        for (ArmorSuit s : ArmorSuit.values())
            for (String piece : PIECES)
                GameRegistry.registerItem(new ItemArmorSC(s), s.name().toLowerCase(Locale.ROOT) + "_" + piece);
    }
}

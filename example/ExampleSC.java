/*
 * Runs the mod outside a game. It loads the config, registers the items, puts a shooter and a
 * target eight blocks apart and gives the shooter a charged gun in SIPHON mode and an empty
 * battery. It opens a stream with a right-click and ticks the world until the use ends or 600
 * ticks pass, then prints every charge before and after. Last, it prints the gun's and each
 * module's tooltip on each of the three pages. The static fields hold the players and stacks that
 * the helpers read.
 */
import com.sc.ModSC;
import com.sc.emp.ItemEmpGunSC;
import com.sc.item.ItemArmorSC;
import com.sc.item.ItemBatterySC;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Plays the host: loads the mod, runs a siphon stream between two players, prints the tooltips. */
public final class ExampleSC {
    static EntityPlayerMP shooter, target;
    static ItemStack gun, battery;

    private ExampleSC() {}

    public static void main(String[] args) {
        // A path that is not a file leaves ConfigSC at its defaults, because load reads only an
        // existing file.
        new ModSC().preInit(new FMLPreInitializationEvent(new File("config/sc.cfg")));
        World w = new World();
        shooter = new EntityPlayerMP(w, "Shooter");
        target = new EntityPlayerMP(w, "Target");
        target.field_70161_v = 8;                              // ahead: the shooter looks along +z
        // Four Nano pieces at their full 250 000 give the target 1 000 000 EU to drain.
        for (int i = 0; i < 4; i++) target.field_71071_by.field_70460_b[i] = item("nano_" + ModSC.PIECES[i], 250000);
        // This piece is 50 000 short of Nano capacity, so the shooter's suit has room to receive.
        shooter.field_71071_by.field_70460_b[2] = item("nano_chestplate", 200000);
        gun = shooter.field_71071_by.field_70462_a[0] = item("emp_gun", 100000);
        // 2 is SIPHON's ordinal, the only mode in which the gun's right-click opens a stream.
        ItemArmorSC.tag(gun).func_74768_a("Mode", 2);          // as the data tag {Mode:2,Charge:100000}
        // The battery starts empty, so it has room for its whole 100 000.
        battery = shooter.field_71071_by.field_70462_a[1] = item("battery", 0);
        charges("Before");
        gun.func_77973_b().func_77659_a(gun, w, shooter);
        // field_71074_e stays set while the gun is in use, so the loop ends when the stream stops
        // or after 600 ticks.
        for (int t = 0; t < 600 && shooter.field_71074_e != null; t++) w.func_72835_b();
        shooter.func_71034_by();
        charges("After (opening the stream cost the gun 5000)");
        for (int page = 0; page < 3; page++) {
            // At most one flag is set, which gives pages 0, 1 and 2 in turn.
            GuiScreen.shift = page == 1;
            GuiScreen.ctrl = page == 2;
            System.out.println("\nPage " + page + " of the gun's tooltip, then of each module's:");
            tooltip(gun);
            // Metas 0 to 4 are the ordinals of the five EmpModule values.
            for (int m = 0; m < 5; m++) tooltip(new ItemStack(GameRegistry.findItem("sc", "emp_module"), 1, m));
        }
    }

    private static ItemStack item(String name, int charge) {
        ItemStack s = new ItemStack(GameRegistry.findItem("sc", name), 1, 0);
        ItemArmorSC.tag(s).func_74768_a("Charge", charge);
        return s;
    }

    private static void charges(String when) {
        System.out.println(when + ": target's suit " + suit(target) + ", battery " + ItemBatterySC.chargeOf(battery)
                + ", shooter's suit " + suit(shooter) + ", gun " + ItemEmpGunSC.chargeOf(gun));
    }

    /**
     * Sums the Charge of every worn stack.
     */
    private static int suit(EntityPlayer p) {
        int sum = 0;
        for (ItemStack s : p.field_71071_by.field_70460_b) if (s != null) sum += ItemArmorSC.chargeOf(s);
        return sum;
    }

    private static void tooltip(ItemStack s) {
        List<String> lines = new ArrayList<>();
        s.func_77973_b().func_77624_a(s, shooter, lines, false);
        System.out.println();
        // The pattern drops each section sign and the code character after it, so no colour codes
        // reach the console.
        for (String l : lines) System.out.println("  " + l.replaceAll("\u00a7.", ""));
    }
}

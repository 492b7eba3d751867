/*
 * Tests the SIPHON stream end to end. setUp builds a fresh world, players and gun. Each test fires
 * with a right-click, ticks the world and then checks the chat's last line, the charges of both
 * suits, the battery and the gun, and the gun's heat. The tests rely on the config defaults: a 20
 * % loss and 10 s of immunity.
 */
package com.sc.emp;

import static org.junit.Assert.*;

import com.sc.ModSC;
import com.sc.item.ItemArmorSC;
import com.sc.item.ItemBatterySC;
import com.sc.manual.Lang;
import com.sc.util.ConfigSC;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import org.junit.Before;
import org.junit.Test;

public class EmpSiphonSCTest {
    World w;
    EntityPlayerMP shooter, target;
    ItemStack gun, battery;
    NBTTagCompound nbt;

    /** A target 8 ahead in a full Nano suit (a step drains 10 000); a SIPHON gun at 100 000; a battery. */
    @Before
    public void setUp() {
        // Calling preInit each time reloads ConfigSC, and a file that is not there gives the
        // defaults. This undoes the static config changes that tests such as stopReasons make.
        new ModSC().preInit(new FMLPreInitializationEvent(new File("none.cfg")));
        w = new World();
        shooter = new EntityPlayerMP(w, "shooter");
        target = new EntityPlayerMP(w, "target");
        target.field_70161_v = 8;
        suit(target, 250000);
        gun = shooter.field_71071_by.field_70462_a[0] = new ItemStack(GameRegistry.findItem("sc", "emp_gun"), 1, 0);
        nbt = ItemArmorSC.tag(gun);
        nbt.func_74768_a("Mode", 2);
        nbt.func_74768_a("Charge", 100000);
        battery = shooter.field_71071_by.field_70462_a[1] = new ItemStack(GameRegistry.findItem("sc", "battery"), 1, 0);
    }

    /**
     * Stores the piece at index 3 - i, the index EmpSC.modPiece reads for slot i.
     */
    static ItemStack wear(EntityPlayer p, int i, int charge) {
        ItemStack s = new ItemStack(GameRegistry.findItem("sc", "nano_" + ModSC.PIECES[i]), 1, 0);
        ItemArmorSC.tag(s).func_74768_a("Charge", charge);
        return p.field_71071_by.field_70460_b[3 - i] = s;
    }

    static void suit(EntityPlayer p, int charge) {
        for (int i = 0; i < 4; i++) wear(p, i, charge);
    }

    /**
     * A use still held after the click means the stream opened.
     */
    boolean fire() {
        gun.func_77973_b().func_77659_a(gun, w, shooter);
        return shooter.field_71074_e != null;
    }

    void run(int ticks) {
        for (int t = 0; t < ticks; t++) w.func_72835_b();
    }

    String last() {
        return shooter.chat.get(shooter.chat.size() - 1);
    }

    @Test
    public void killSwitchInConfigRefusesStart() throws Exception {
        File f = Files.createTempFile("sc", ".cfg").toFile();
        f.deleteOnExit();
        // refusal checks empEnabled before anything else, so code 4 wins over every other reason.
        Files.write(f.toPath(), "empEnabled=false\n".getBytes());
        new ModSC().preInit(new FMLPreInitializationEvent(f));
        refused("sc.emp.refuse.4");
    }

    @Test
    public void forwardStreamFillsReceiversInOrderLosingPart() {
        wear(shooter, 1, 200000);
        assertTrue(fire());
        // EmpMathSC.siphonRate for 1 000 000 EU, Nano, 5-tick steps: 1 000 000 × 4 % × 5 / 20 = 10
        // 000, less 20 % = 8 000.
        run(25);                                   // 5 steps, 8 000 arriving each
        assertEquals(40000, ItemBatterySC.chargeOf(battery));
        assertEquals(200000, EmpSiphonSC.armourCharge(shooter));
        run(175);                                  // 40 steps; the last one into each receiver is partial
        shooter.func_71034_by();
        assertEquals(1000000 - 387500, EmpSiphonSC.armourCharge(target));
        assertEquals(100000, ItemBatterySC.chargeOf(battery));
        assertEquals(250000, EmpSiphonSC.armourCharge(shooter));
        // The gun keeps its 100 000, less the 5 000 opening cost, plus the part of the 310 000
        // delivered (80 % of 387 500) that the battery (100 000) and the shooter's suit (50 000)
        // did not take.
        assertEquals(100000 - 5000 + 387500 * 8 / 10 - 150000, ItemEmpGunSC.chargeOf(gun));
    }

    @Test
    public void startRefusals() {
        // 30 blocks is beyond SIPHON's range of 12.
        target.field_70161_v = 30;
        refused("sc.emp.siphon.notarget");
        target.field_70161_v = 8;
        shooter.team = target.team = "red";
        refused("sc.emp.refuse.1");
        shooter.team = null;
        target.field_71075_bZ.field_75098_d = true;
        refused("sc.emp.refuse.2");
        target.field_71075_bZ.field_75098_d = false;
        // 7 turns off bits 0 to 2, every receiver.
        nbt.func_74768_a("ReceiversOff", 7);
        refused("sc.emp.noreceiver");
        nbt.func_74768_a("ReceiversOff", 0);
        suit(target, 0);
        refused("sc.emp.siphon.stop.empty");
        suit(target, 100000);
        assertTrue(fire());
        run(1);
        shooter.func_71034_by();
        // 180 ticks after release is still within the 200 ticks of 10 s immunity, and the extra 20
        // ticks below end it.
        run(180);                                  // immune for 10 s after the last stream second
        refused("sc.emp.refuse.3");
        run(20);
        assertTrue(fire());
    }

    void refused(String key) {
        assertFalse(fire());
        assertEquals(Lang.tr(key), last());
    }

    @Test
    public void guardReversesTheStream() {
        wear(shooter, 1, 200000);
        suit(target, 100000);
        ItemArmorSC.tag(EmpSC.modPiece(target, 1)).func_74757_a("Guard", true);
        assertTrue(fire());
        run(20);                                   // 4 steps of 2 500 from the shooter's 250 000
        assertEquals(190000, EmpSiphonSC.armourCharge(shooter));
        // The target's 400 000 gains 8 000: the 10 000 taken from the shooter, less the 20 % loss.
        assertEquals(408000, EmpSiphonSC.armourCharge(target));
    }

    @Test
    public void heatThrottlesAndRecovers() {
        nbt.func_74768_a("Limit", 100);
        assertTrue(fire());
        // At 50 tenths a stream second, heat reaches 1000 after 20 s (400 ticks), so by now the
        // stream is throttled.
        run(440);
        long before = EmpSiphonSC.armourCharge(target);
        run(20);
        // Throttled, a step drains 2 500, a quarter of 10 000, so 20 ticks of 4 steps drain 10
        // 000.
        assertEquals(10000, before - EmpSiphonSC.armourCharge(target));   // a quarter of the rate
        run(100);
        // By now heat has fallen 5 a second from 100 to 70. The chat must hold exactly the
        // warning, the throttle message and the recovery message.
        assertEquals(Arrays.asList(Lang.tr("sc.emp.overheat.warn"), Lang.tr("sc.emp.siphon.throttled", 25, 70),
                Lang.tr("sc.emp.siphon.recovered")), shooter.chat);
    }

    @Test
    public void stopReasons() {
        stops("range", () -> {}, () -> target.field_70161_v = 30);
        stops("cover", () -> {}, () -> w.setSolid(0, 1, 4));
        stops("refused", () -> {}, () -> ConfigSC.empEnabled = false);
        stops("empty", () -> suit(target, 1000), () -> {});
        stops("limit", () -> {
            wear(shooter, 1, 200000);
            // The shooter's single chestplate at 200 000 of 250 000 is exactly 80 %, so
            // limitReached holds at the first check.
            nbt.func_74768_a("Limit", 80);
        }, () -> {});
        stops("screen", () -> ItemArmorSC.tag(EmpSC.modPiece(target, 1)).func_74757_a("Screen", true), () -> {});
        // A SIPHON second's screen cost, EmpMathSC.screenCost, takes 5 000 from the chestpiece's
        // 250 000. The first packet's type, 4, is the screen effect.
        assertEquals(245000, ItemArmorSC.chargeOf(EmpSC.modPiece(target, 1)));
        assertEquals(4, shooter.field_71135_a.sent.get(0).data[0]);
    }

    void stops(String reason, Runnable before, Runnable after) {
        setUp();
        before.run();
        assertTrue(fire());
        after.run();
        run(100);
        assertNull(shooter.field_71074_e);
        assertEquals(Lang.tr("sc.emp.siphon.stop." + reason), last());
    }

    @Test
    public void ventingAgainstStopWhenFull() {
        Runnable gunOnly = () -> {
            // 3 turns off receivers 0 and 1, leaving only receiver 2, which the flush test shows
            // is the gun.
            nbt.func_74768_a("ReceiversOff", 3);
            nbt.func_74768_a("Charge", 590000);    // room 15 000 with the opening cost
        };
        stops("full", gunOnly, () -> {});
        // With limit 0 nothing is vented, so EmpShotSC.streamStep caps the drain at 15 000 × 100 /
        // 80 = 18 750.
        assertEquals(1000000 - 18750, EmpSiphonSC.armourCharge(target));
        setUp();
        gunOnly.run();
        nbt.func_74768_a("Limit", 100);
        assertTrue(fire());
        run(20);
        assertEquals(1000000 - 40000, EmpSiphonSC.armourCharge(target));
        // Venting, 4 steps drain 40 000 and 32 000 arrive. 15 000 fit the gun and the other 17 000
        // are vented.
        assertEquals(32000 - 15000, EmpGunLogicSC.USES.get(shooter).vented);
    }

    @Test
    public void flushWritesChargeAndHeat() {
        nbt.func_74768_a("ReceiversOff", 3);
        assertTrue(fire());
        // 13 steps of 8 000 make 104 000, held pending in the Use until release flushes them.
        run(61);                                   // 13 steps of 8 000 into the gun, 3 seconds of heat
        assertEquals(100000, ItemEmpGunSC.chargeOf(gun));
        shooter.func_71034_by();
        assertEquals(100000 - 5000 + 104000, ItemEmpGunSC.chargeOf(gun));
        assertEquals(15, ItemEmpGunSC.heatOf(gun));
        run(40);
        // With no stream open the gun cools 2 heat a second, so 40 ticks take 15 down to 11.
        assertEquals(11, ItemEmpGunSC.heatOf(gun));
    }
}

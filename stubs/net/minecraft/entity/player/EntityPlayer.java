package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.World;

/** Stand-in for Minecraft 1.7.10 (the host): a player; one team's players may not attack each other. */
public abstract class EntityPlayer extends Entity {
    public final String name;
    public float health = 20;
    public String team;
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public ItemStack field_71074_e;
    public int field_71072_f;
    public final List<String> chat = new ArrayList<>();

    public EntityPlayer(World w, String name) {
        super(w);
        this.name = name;
    }

    public float func_110143_aJ() {
        return health;
    }

    @Override
    public float func_70047_e() {
        return 1.62f;
    }

    public ItemStack func_82169_q(int slot) {
        return field_71071_by.field_70460_b[slot];
    }

    /**
     * Unlike the host, which also checks the team's friendly-fire setting, this compares only team
     * names.
     */
    public boolean func_96122_a(EntityPlayer other) {
        return team == null || !team.equals(other.team);
    }

    public void func_71008_a(ItemStack stack, int ticks) {
        field_71074_e = stack;
        field_71072_f = ticks;
    }

    public void func_71041_bz() {
        field_71074_e = null;
        field_71072_f = 0;
    }

    /** Releases the item in use. */
    public void func_71034_by() {
        if (field_71074_e != null)
            field_71074_e.func_77973_b().func_77615_a(field_71074_e, field_70170_p, this, field_71072_f);
        func_71041_bz();
    }

    public void func_145747_a(ChatComponentTranslation c) {
        chat.add(c.func_150260_c());
        System.out.println("[chat to " + name + "] " + chat.get(chat.size() - 1));
    }

    /** Ticks the item in use and every item in the main inventory. */
    @Override
    public void func_70071_h_() {
        // Unlike the host, the use never finishes when the count reaches zero.
        if (field_71074_e != null) field_71074_e.func_77973_b().onUsingTick(field_71074_e, this, --field_71072_f);
        ItemStack[] main = field_71071_by.field_70462_a;
        for (int i = 0; i < main.length; i++)
            if (main[i] != null) main[i].func_77973_b().func_77663_a(main[i], field_70170_p, this, i, false);
    }
}

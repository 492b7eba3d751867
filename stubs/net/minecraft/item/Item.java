package net.minecraft.item;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** Stand-in for Minecraft 1.7.10 and Forge (the host): an item's hooks, which do nothing by default. */
public class Item {
    public ItemStack func_77659_a(ItemStack stack, World w, EntityPlayer p) {
        return stack;
    }

    public void func_77615_a(ItemStack stack, World w, EntityPlayer p, int left) {}

    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer p, List list, boolean advanced) {}

    public void func_77663_a(ItemStack stack, World w, Entity e, int slot, boolean held) {}

    /** Forge: each tick the item is in use. */
    public void onUsingTick(ItemStack stack, EntityPlayer p, int count) {}
}

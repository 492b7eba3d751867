package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

/** Stand-in for Minecraft 1.7.10 (the host): an item with its meta and NBT. */
public class ItemStack {
    private final Item item;
    private final int meta;
    public NBTTagCompound field_77990_d;

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.meta = meta;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return meta;
    }
}

package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

/** Stand-in for Minecraft 1.7.10 (the host): a player on the server, with its connection. */
public class EntityPlayerMP extends EntityPlayer {
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer();

    public EntityPlayerMP(World w, String name) {
        super(w, name);
        w.func_72838_d(this);
    }
}

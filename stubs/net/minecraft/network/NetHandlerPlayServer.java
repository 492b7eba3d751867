package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.play.server.S3FPacketCustomPayload;

/** Stand-in for Minecraft 1.7.10 (the host): a player's connection; keeps and prints what is sent. */
public class NetHandlerPlayServer {
    public final List<S3FPacketCustomPayload> sent = new ArrayList<>();

    public void func_147359_a(S3FPacketCustomPayload p) {
        sent.add(p);
        System.out.println("[packet] " + p.channel + ": " + p.data.length + " bytes");
    }
}

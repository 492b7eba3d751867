package net.minecraft.network.play.server;

/** Stand-in for Minecraft 1.7.10 (the host): a packet on a mod's channel. */
public class S3FPacketCustomPayload {
    public final String channel;
    public final byte[] data;

    public S3FPacketCustomPayload(String channel, byte[] data) {
        this.channel = channel;
        this.data = data;
    }
}

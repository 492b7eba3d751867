package net.minecraft.entity.player;

/** Stand-in for Minecraft 1.7.10 (the host): whether the player is in creative mode. */
public class PlayerCapabilities {
    public boolean field_75098_d;
}

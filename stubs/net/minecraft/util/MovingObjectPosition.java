package net.minecraft.util;

/** Stand-in for Minecraft 1.7.10 (the host): a ray's hit on a block. */
public class MovingObjectPosition {}

package net.minecraft.util;

/** Stand-in for Minecraft's block side; the mod passes no side. */
public enum Direction {
}

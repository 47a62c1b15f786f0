package net.minecraft.nbt;

/** Stand-in for Minecraft's saved-data tag. */
public interface INBT {
}

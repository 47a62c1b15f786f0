package net.minecraft.world;

/** Stand-in for Minecraft's world view. */
public interface IWorld {
	World func_201672_e();
}

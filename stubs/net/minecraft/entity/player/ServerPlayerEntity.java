package net.minecraft.entity.player;

import net.minecraft.world.World;

/** Stand-in for Minecraft's player on the server. */
public class ServerPlayerEntity extends PlayerEntity {
	public ServerPlayerEntity(World world) {
		super(world);
	}
}

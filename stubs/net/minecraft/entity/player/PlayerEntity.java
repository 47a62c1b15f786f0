package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/** Stand-in for Minecraft's player: a status message sent to it is printed. */
public class PlayerEntity extends Entity {
	public PlayerEntity(World world) {
		super(world);
	}

	public void func_146105_b(ITextComponent text, boolean actionBar) {
		System.out.println((actionBar ? "[action bar] " : "[chat] ") + text.getString());
	}
}

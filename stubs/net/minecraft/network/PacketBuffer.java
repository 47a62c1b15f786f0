package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/** Stand-in for Minecraft's packet buffer: writes and reads through a netty buffer. */
public class PacketBuffer {
	private final ByteBuf buf;

	public PacketBuffer(ByteBuf buf) {
		this.buf = buf;
	}

	public PacketBuffer writeDouble(double value) {
		buf.writeDouble(value);
		return this;
	}

	public double readDouble() {
		return buf.readDouble();
	}
}

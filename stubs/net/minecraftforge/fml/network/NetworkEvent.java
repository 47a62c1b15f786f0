package net.minecraftforge.fml.network;

/** Stand-in for Forge's network event. */
public class NetworkEvent {
	/** The context of a message received by the client; its work runs at once. */
	public static class Context {
		public void enqueueWork(Runnable work) {
			work.run();
		}

		public void setPacketHandled(boolean handled) {
		}
	}
}

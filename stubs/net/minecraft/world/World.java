package net.minecraft.world;

/** Stand-in for Minecraft's world: a server's or a client's, with its own game rules. */
public class World implements IWorld {
	public final boolean field_72995_K;
	private final GameRules gameRules = new GameRules();

	public World(boolean isRemote) {
		field_72995_K = isRemote;
	}

	@Override
	public World func_201672_e() {
		return this;
	}

	public GameRules func_82736_K() {
		return gameRules;
	}
}

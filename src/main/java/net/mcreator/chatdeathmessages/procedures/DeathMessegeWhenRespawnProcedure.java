/*
 * On each player respawn, this code draws a random number, stores it in the player's variables
 * capability and syncs it, then at the end of the next server tick sends the player a message
 * picked by which band of [0, 1) that number falls in. The respawn handler builds a string-keyed
 * dependency map and passes it to the static procedure, which checks the entity and world entries
 * before doing any work. The delayed part is an anonymous object that registers itself on the
 * Forge event bus, counts end phases of server ticks, runs once and then unregisters. A separate
 * message is sent as well whenever the game rule GameRules.field_223600_c reads true, whatever the
 * random value.
 */
package net.mcreator.chatdeathmessages.procedures;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.chatdeathmessages.ChatDeathMessagesMod;
import net.mcreator.chatdeathmessages.ChatDeathMessagesModElements;
import net.mcreator.chatdeathmessages.ChatDeathMessagesModVariables;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@ChatDeathMessagesModElements.ModElement.Tag
public class DeathMessegeWhenRespawnProcedure extends ChatDeathMessagesModElements.ModElement {
	/**
	 * Passes the elements instance and the number 2 to the ModElement constructor, then registers
	 * the new object on the Forge event bus.
	 */
	public DeathMessegeWhenRespawnProcedure(ChatDeathMessagesModElements instance) {
		super(instance, 2);
		// The instance is registered, not the class, because onPlayerRespawned is an instance
		// method. Without this line nothing in the class runs, since the static executeProcedure
		// is reached only through that handler.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Needs non-null "entity" and "world" entries and does nothing if either is null. Otherwise it
	 * draws a random number, stores it on the entity's capability and schedules the message
	 * display. Any map holding those two keys works, not only the one built by the respawn
	 * handler.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// An absent key logs a warning and returns, while a key that is present but mapped to null
		// returns silently. For example, {"entity": null, "world": w} returns with no log line.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ChatDeathMessagesMod.LOGGER.warn("Failed to load dependency entity for procedure DeathMessegeWhenRespawn!");
			return;
		}
		// The same two-way check for the world entry. It runs only after the entity check passes,
		// so a map missing both keys logs only the entity warning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ChatDeathMessagesMod.LOGGER.warn("Failed to load dependency world for procedure DeathMessegeWhenRespawn!");
			return;
		}
		// The casts assume the entries hold an Entity and an IWorld. A value of another type under
		// either key throws ClassCastException here, before anything is stored.
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// Math.random() returns a value in [0, 1). The checks in run() split this range into bands
		// 0.04 wide, so each band has about a 4% chance, but [0.48, 0.52) is split into two bands 0.02
		// wide. For example, 0.10 falls in [0.08, 0.12).
		double randomdeathmessage = Math.random();
		// If the entity has no such capability, ifPresent skips the body, so nothing is stored or
		// synced. run then falls back to a new PlayerVariables object for every comparison.
		entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.RandomDeathMessage = randomdeathmessage;
			// The sync sits inside the same lambda as the write, so it happens only when a value
			// was actually stored.
			capability.syncPlayerVariables(entity);
		});
		// Shows the message after a short server-tick delay, then unregisters itself
		new Object() {
			// Counts the END phases of server ticks seen since start registered this object. It
			// begins at 0.
			private int ticks = 0;
			// The number of counted ticks to wait before run. start sets it from an int, so it is
			// compared against the int ticks as a float.
			private float waitTicks;
			// Set by start and read only by the game-rule check in run. The band checks use the
			// entity captured from executeProcedure instead.
			private IWorld world;

			// Must be called once, right after construction, because it is what puts the object on
			// the event bus. Here it is called with waitTicks = 1.
			public void start(IWorld world, int waitTicks) {
				this.waitTicks = waitTicks;
				MinecraftForge.EVENT_BUS.register(this);
				this.world = world;
			}

			// Receives every server tick event while the object is registered.
			@SubscribeEvent
			public void tick(TickEvent.ServerTickEvent event) {
				// Only the END phase is counted, so each server tick adds one to ticks, not two.
				if (event.phase == TickEvent.Phase.END) {
					this.ticks += 1;
					// With waitTicks = 1, the first END phase raises ticks from 0 to 1. Since 1 >=
					// 1 holds, run executes and unregisters, so no later tick is counted.
					if (this.ticks >= this.waitTicks)
						run();
				}
			}

			// Compares the value read back from the capability against 26 adjacent half-open
			// ranges that together span [0, 1). Each range includes its lower bound and excludes
			// its upper, so at most one banded message is sent. Every branch also requires a
			// PlayerEntity and a false entity.field_70170_p.field_72995_K. Messages go out through
			// func_146105_b on the player, with true as the second argument.
			private void run() {
				// Each range check reads the capability twice, once per bound. For example, a
				// stored 0.03 passes both bounds here and fails the lower bound of every later
				// check.
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.04
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent(("\u00A76Aeugh")), true);
				}
				// The lower bound of each check equals the upper bound of the one before. A value
				// of exactly 0.04 fails < 0.04 above and is caught here.
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.04 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.08
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent(("\u00A76Git gud.")), true);
				}
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.08 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.12
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent(("\u00A76OOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOF")), true);
				}
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.12 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.16
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent(("\u00A76Breathe in. Breath out.")), true);
				}
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.16 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.2
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent(("\u00A76REKT!!!!!!!!!!!!!!")), true);
				}
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.2 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.24
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent(("\u00A76I uh.. I think something went wrong???")), true);
				}
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.24 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.28
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent(("\u00A76(Whispering) ALT + F4 maybe???")), true);
				}
				// This is the last band before the game-rule check. Values at or above 0.32 have
				// failed every band check up to here.
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.28 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.32
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent(("\u00A76Welp, there goes my sword.")), true);
				}
				if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223600_c)
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent(("\u00A74U HAVE GAMERULE KEEPINVENTORY TRUE!!! HAXXOR!!! REPORTED!!!")),
							true);
				}
				// The bands resume at 0.32 and continue in 0.04 steps up to 0.48.
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.32 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.36
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A76E")), true);
				}
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.36 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.4
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A76haha nub lollllll")),
							true);
				}
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.4 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.44
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							("\u00A76Hey ur a true men, u play without /gamerule keepInventory true!")), true);
				}
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.44 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.48
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A76*cough*")), true);
				}
				// A value of exactly 0.5 fails < 0.5 here and matches the next check. So the
				// boundary between these two narrow bands follows the same half-open rule as the
				// rest.
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.48 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.5
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent(("\u00A76Wait what? THAT'S UNFAIR!!!!")), true);
				}
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.5 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.52
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							("\u00A76He uses kill aura. Report him. Or did u just died to a not mob?")), true);
				}
				// From 0.52 the 0.04 step returns and runs unbroken to 1.0.
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.52 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.56
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A76Oops..")), true);
				}
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.56 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.6
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent(("\u00A76Bro be like Dream, stop dying")), true);
				}
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.6 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.64
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent(("\u00A76Get armor maybe pls?")), true);
				}
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.64 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.68
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent(("\u00A76Wrong button.")), true);
				}
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.68 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.72
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent(("\u00A76Will you continue or... give up? Wait u've already chosen, nvm then")),
							true);
				}
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.72 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.76
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A76a")), true);
				}
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.76 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.8
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							("\u00A76hmmm...                                                                                                 seems like an E")),
							true);
				}
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.8 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.84
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent(("\u00A76you're really detirminated kid")), true);
				}
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.84 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.88
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							("\u00A76AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")),
							true);
				}
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.88 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.92
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(
							("\u00A76Hey you progressed further this time... i think?")), true);
				}
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.92 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 0.96
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent(("\u00A76And that's why you need to be carefull, kids.")), true);
				}
				// Math.random never returns 1.0, so every value this procedure stores at or above
				// 0.96 ends up in this last band.
				if ((entity.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage >= 0.96 && (entity
								.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatDeathMessagesModVariables.PlayerVariables())).RandomDeathMessage < 1.0
						&& entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A765% chance!")), true);
				}
				// Unregistering after the checks stops further tick events from reaching this
				// object, so the messages are sent once per executeProcedure call. Without it, run
				// would repeat on every later tick, since ticks stays >= waitTicks.
				MinecraftForge.EVENT_BUS.unregister(this);
			}
		}.start(world, 1);
	}

	/**
	 * Called by the Forge event bus for each player respawn event once the constructor has
	 * registered this instance.
	 */
	@SubscribeEvent
	public void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
		// The respawned player from the event becomes the entity that executeProcedure stores the
		// random value on and later messages.
		Entity entity = event.getPlayer();
		// A fresh HashMap is built for each event. executeProcedure reads the "entity" and "world"
		// entries from it.
		Map<String, Object> dependencies = new HashMap<>();
		// The coordinates come from func_226277_ct_, func_226278_cu_ and func_226281_cx_ on the
		// entity and are boxed into the Object-valued map.
		dependencies.put("x", entity.func_226277_ct_());
		dependencies.put("y", entity.func_226278_cu_());
		dependencies.put("z", entity.func_226281_cx_());
		// The world entry is entity.field_70170_p. That is the same object whose field_72995_K
		// each branch in run tests.
		dependencies.put("world", entity.field_70170_p);
		dependencies.put("entity", entity);
		// The end flag and the event object are stored alongside the other entries under their own
		// keys.
		dependencies.put("endconquered", event.isEndConquered());
		dependencies.put("event", event);
		// The call runs synchronously inside the handler, so the value is stored and synced before
		// the handler returns. Only the message display waits for the next server tick end.
		executeProcedure(dependencies);
	}
}

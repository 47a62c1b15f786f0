/*
 * Loads the mod once, then drives players through respawn events and server ticks. It checks what
 * each player was shown, the roll synced to the client player and the warnings logged by the mod's
 * logger. The buses, client player and warnings list are static and shared by all tests, so each
 * test builds fresh players and the warnings test clears the list before counting.
 */
package net.mcreator.chatdeathmessages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.chatdeathmessages.ChatDeathMessagesModVariables.PlayerVariables;
import net.mcreator.chatdeathmessages.procedures.DeathMessegeWhenRespawnProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

class ChatDeathMessagesModTest {
	/**
	 * Expected as an extra line after the band message when the world's keepInventory rule is on.
	 */
	private static final String KEEP_INVENTORY = "\u00A74U HAVE GAMERULE KEEPINVENTORY TRUE!!! HAXXOR!!! REPORTED!!!";
	private static final List<String> warnings = new ArrayList<>();

	/** A server player that keeps what the mod shows it. */
	static class Player extends ServerPlayerEntity {
		/**
		 * Holds each text's string in the order shown; the override replaces PlayerEntity's
		 * printing and ignores the actionBar flag.
		 */
		final List<String> shown = new ArrayList<>();

		Player(World world) {
			super(world);
		}

		@Override
		public void func_146105_b(ITextComponent text, boolean actionBar) {
			shown.add(text.getString());
		}
	}

	@BeforeAll
	static void load() {
		// Constructing the mod registers the sync message and the listeners. The setup event then
		// fills PLAYER_VARIABLES_CAPABILITY, which must happen before any player is built, or
		// attaching fails with a NullPointerException.
		new ChatDeathMessagesMod();
		FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
		// The client player, on a remote world, receives synced rolls; without it the sync handler
		// would dereference null.
		Minecraft.func_71410_x().field_71439_g = new PlayerEntity(new World(true));
		// Lets WARN and above through, so warnings reach the appender.
		Configurator.setLevel(ChatDeathMessagesMod.LOGGER.getName(), Level.WARN);
		AbstractAppender appender = new AbstractAppender("warnings", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				warnings.add(event.getMessage().getFormattedMessage());
			}
		};
		appender.start();
		((Logger) ChatDeathMessagesMod.LOGGER).addAppender(appender);
	}

	private static PlayerVariables variables(PlayerEntity player) {
		return player.getCapability(ChatDeathMessagesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/**
	 * Posts the respawn first, which sets a random non-zero roll, then overwrites that roll so the
	 * test picks the band; a roll set before the post would be replaced.
	 */
	private static Player respawn(World world, double roll) {
		Player player = new Player(world);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
		variables(player).RandomDeathMessage = roll;
		return player;
	}

	private static void tick(TickEvent.Phase phase) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase));
	}

	private static World world(boolean keepInventory) {
		// isRemote false makes this a server world; the rule set here is the one the tests treat
		// as keepInventory.
		World world = new World(false);
		world.func_82736_K().func_223585_a(GameRules.field_223600_c).func_223570_a(keepInventory);
		return world;
	}

	@Test
	void loadingAttachesVariablesAndListensForRespawns() {
		Player player = new Player(world(false));
		// A new player starts at 0 because attaching builds the default PlayerVariables.
		assertEquals(0, variables(player).RandomDeathMessage);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
		assertNotEquals(0, variables(player).RandomDeathMessage);
		tick(TickEvent.Phase.END);
	}

	@Test
	void respawnShowsTheBandsMessageOnce() {
		// 0.05 falls in the lowest band; the second END tick must add nothing, so a respawn is
		// shown only once.
		Player player = respawn(world(false), 0.05);
		tick(TickEvent.Phase.END);
		tick(TickEvent.Phase.END);
		assertEquals(Collections.singletonList("\u00A76Git gud."), player.shown);
	}

	@Test
	void keepInventoryAddsTheRedMessageOnlyWhenOn() {
		// The same roll is used in two worlds with one tick for both; only the world with the rule
		// on adds KEEP_INVENTORY.
		Player on = respawn(world(true), 0.3);
		Player off = respawn(world(false), 0.3);
		tick(TickEvent.Phase.END);
		assertEquals(Arrays.asList("\u00A76Welp, there goes my sword.", KEEP_INVENTORY), on.shown);
		assertEquals(Collections.singletonList("\u00A76Welp, there goes my sword."), off.shown);
	}

	@Test
	void syncCopiesTheRollToTheClientPlayer() {
		Player player = new Player(world(false));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
		tick(TickEvent.Phase.END);
		// The values are equal right after the tick because SimpleChannel here decodes and handles
		// a sent message within the same call.
		assertEquals(variables(player).RandomDeathMessage, variables(Minecraft.func_71410_x().field_71439_g).RandomDeathMessage);
	}

	@Test
	void executeProcedureWarnsOfAMissingDependencyOnly() {
		Player player = new Player(world(false));
		Map<String, Object> dependencies = new HashMap<>();
		warnings.clear();
		// An empty map warns about entity; with entity added, it warns about world. Each call
		// gives one warning, naming the first missing key.
		DeathMessegeWhenRespawnProcedure.executeProcedure(dependencies);
		dependencies.put("entity", player);
		DeathMessegeWhenRespawnProcedure.executeProcedure(dependencies);
		assertEquals(Arrays.asList("Failed to load dependency entity for procedure DeathMessegeWhenRespawn!",
				"Failed to load dependency world for procedure DeathMessegeWhenRespawn!"), warnings);
		// A key mapped to null counts as present, so the next two calls add no warning and show
		// nothing.
		dependencies.put("world", null);
		DeathMessegeWhenRespawnProcedure.executeProcedure(dependencies);
		dependencies.put("entity", null);
		DeathMessegeWhenRespawnProcedure.executeProcedure(dependencies);
		tick(TickEvent.Phase.END);
		assertEquals(2, warnings.size());
		assertTrue(player.shown.isEmpty());
	}

	@Test
	void aRollOnABandsEdgeBelongsToTheHigherBand() {
		// 0.04 gives the same message as 0.05, and 0.5 differs from 0.48, so a roll equal to a
		// band's lower bound lands in that band.
		Player edge = respawn(world(false), 0.04);
		Player lowerHalf = respawn(world(false), 0.48);
		Player upperHalf = respawn(world(false), 0.5);
		tick(TickEvent.Phase.END);
		assertEquals(Collections.singletonList("\u00A76Git gud."), edge.shown);
		assertEquals(Collections.singletonList("\u00A76Wait what? THAT'S UNFAIR!!!!"), lowerHalf.shown);
		assertEquals(Collections.singletonList("\u00A76He uses kill aura. Report him. Or did u just died to a not mob?"),
				upperHalf.shown);
	}

	@Test
	void nothingIsShownOnAStartPhaseOrAClientWorld() {
		Player player = respawn(world(false), 0.05);
		Player client = respawn(new World(true), 0.05);
		// A START tick shows nothing; the later END tick shows the message, but never to the
		// player on a remote world.
		tick(TickEvent.Phase.START);
		assertTrue(player.shown.isEmpty());
		tick(TickEvent.Phase.END);
		assertEquals(1, player.shown.size());
		assertTrue(client.shown.isEmpty());
	}
}

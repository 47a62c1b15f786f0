/*
 * Entry point of the mod chat_death_messages: the static fields hold the logger and network
 * channel the other classes share, and construction builds the element registry, then the
 * variables holder, which registers its sync message on that channel.
 */
package net.mcreator.chatdeathmessages;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod("chat_death_messages")
public class ChatDeathMessagesMod {
	public static final Logger LOGGER = LogManager.getLogger(ChatDeathMessagesMod.class);
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both sides must report protocol "1" for the channel to be accepted.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("chat_death_messages", "chat_death_messages"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	public ChatDeathMessagesModElements elements;

	public ChatDeathMessagesMod() {
		elements = new ChatDeathMessagesModElements();
		new ChatDeathMessagesModVariables();
	}
}

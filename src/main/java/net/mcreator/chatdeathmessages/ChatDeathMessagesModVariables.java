/*
 * Gives each PlayerEntity its own RandomDeathMessage value and copies it to the player's client.
 * The constructor registers the sync message and puts this object on the mod and game buses.
 * Common setup then registers the capability, which must happen before any player is created.
 * syncPlayerVariables sends the server-side value, and the handler writes it into the client
 * player's copy.
 */
package net.mcreator.chatdeathmessages;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.INBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class ChatDeathMessagesModVariables {
	/**
	 * Filled when init registers PlayerVariables and null before that; getCapability compares it
	 * by identity.
	 */
	@CapabilityInject(PlayerVariables.class)
	public static Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = null;

	public ChatDeathMessagesModVariables() {
		// Message id 0: the encoder writes one double and the decoding constructor reads one, so
		// the two must change together.
		ChatDeathMessagesMod.PACKET_HANDLER.registerMessage(0, PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer,
				PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
		// The mod bus delivers init and the game bus delivers onAttachCapabilities; each bus calls
		// only the listeners whose parameter fits its event.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * PlayerVariables::new is the factory behind getDefaultInstance, so every player starts with a
	 * roll of 0.
	 */
	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		// The variables are not saved, so the storage reads and writes nothing.
		CapabilityManager.INSTANCE.register(PlayerVariables.class, new Capability.IStorage<PlayerVariables>() {
			@Override
			public INBT writeNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side) {
				return null;
			}

			@Override
			public void readNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side, INBT nbt) {
			}
		}, PlayerVariables::new);
	}

	@SubscribeEvent
	public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		if (event.getObject() instanceof PlayerEntity) {
			// Creates one LazyOptional per player, so each player gets its own PlayerVariables,
			// built on first lookup. The method reference reads PLAYER_VARIABLES_CAPABILITY now
			// and throws if it is still null.
			LazyOptional<PlayerVariables> instance = LazyOptional.of(PLAYER_VARIABLES_CAPABILITY::getDefaultInstance);
			event.addCapability(new ResourceLocation("chat_death_messages", "player_variables"), new ICapabilityProvider() {
				@Override
				public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
					// Any other capability gets empty, so Entity can try its next provider; the
					// side is ignored.
					return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
				}
			});
		}
	}

	public static class PlayerVariables {
		public double RandomDeathMessage = 0;

		public void syncPlayerVariables(Entity entity) {
			// Only server players are sent to; called on any other entity, this does nothing.
			if (entity instanceof ServerPlayerEntity)
				ChatDeathMessagesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) entity),
						new PlayerVariablesSyncMessage(RandomDeathMessage));
		}
	}

	public static class PlayerVariablesSyncMessage {
		public double RandomDeathMessage;

		public PlayerVariablesSyncMessage(double RandomDeathMessage) {
			this.RandomDeathMessage = RandomDeathMessage;
		}

		public PlayerVariablesSyncMessage(PacketBuffer buffer) {
			this(buffer.readDouble());
		}

		public static void buffer(PlayerVariablesSyncMessage message, PacketBuffer buffer) {
			buffer.writeDouble(message.RandomDeathMessage);
		}

		// Runs on the player's client: copies the server's values into the client player's variables.
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Writes into the local client player, not into an entity named by the message; a
			// client player without the capability is skipped.
			context.enqueueWork(() -> Minecraft.func_71410_x().field_71439_g.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> capability.RandomDeathMessage = message.RandomDeathMessage));
			context.setPacketHandled(true);
		}
	}
}

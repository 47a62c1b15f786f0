package standin;

import net.mcreator.chatdeathmessages.ChatDeathMessagesMod;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Stand-in for the host's part: loads the mod, then respawns one player N times on a server world, one
 * server tick after each. Arguments: N, and true or false for keepInventory.
 */
public class StandInHost {
	public static void main(String[] args) {
		new ChatDeathMessagesMod();
		FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
		World world = new World(false);
		world.func_82736_K().func_223585_a(GameRules.field_223600_c).func_223570_a(Boolean.parseBoolean(args[1]));
		Minecraft.func_71410_x().field_71439_g = new PlayerEntity(new World(true));
		for (int i = 0; i < Integer.parseInt(args[0]); i++) {
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(new ServerPlayerEntity(world), false));
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		}
	}
}

// Stand-in start: runs the mod on the stand-in host, one action a line from standard input.
package standin;

import java.util.Scanner;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

public final class Main {
    public static void main(String[] args) throws Exception {
        MixinService.start();
        Host.load();
        MinecraftServer server = Host.createServer();
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91073_ = server.overworld;
        LightTexture light = new LightTexture();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); MixinService.check()) {
            String[] w = in.nextLine().trim().split(" +", 2);
            String arg = w.length > 1 ? w[1] : "";
            try {
                switch (w[0]) {
                    case "join" -> where(server.join(arg));
                    case "respawn" -> {
                        server.respawn(player(server, arg));
                        where(player(server, arg));
                    }
                    case "tick" -> {
                        for (int i = Integer.parseInt(arg); i > 0; i--) server.tick();
                        int animals = server.overworld.m_45976_(Animal.class, new AABB(-3e7, -64, -3e7, 3e7, 320, 3e7)).size();
                        System.out.println("game time " + server.overworld.m_46467_() + ", animals " + animals);
                    }
                    case "block" -> {
                        String[] a = arg.split(" ");
                        BlockPos pos = new BlockPos(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2]));
                        if (a.length > 3) server.overworld.setBlock(pos, Block.BY_NAME.get(a[3]).m_49966_());
                        System.out.println(pos + ": " + server.overworld.m_8055_(pos));
                    }
                    case "screen", "click" -> {
                        if (w[0].equals("screen")) minecraft.m_91152_(new CreateWorldScreen());
                        else minecraft.screen.renderables.get(Integer.parseInt(arg) - 1).onPress();
                        GuiGraphics graphics = new GuiGraphics();
                        minecraft.screen.m_88315_(graphics, 0, 0, 0);
                        System.out.println(minecraft.screen.getClass().getSimpleName() + " " + graphics.lines);
                    }
                    case "light" -> {
                        server.overworld.dayTime = Long.parseLong(arg);
                        light.updateLightTexture(0);
                        for (int i = 0; i < 9; i++) System.out.printf("%08X%s", light.getPixels().m_84985_(i % 3, i / 3), i % 3 == 2 ? "\n" : " ");
                    }
                    default -> {
                        server.command(player(server, w[0]), arg);
                        where(player(server, w[0]));
                    }
                }
            } catch (RuntimeException e) {
                System.out.println(e + "\nusage: join NAME | NAME /COMMAND ARGS | tick N | respawn NAME | block X Y Z [BLOCK] | screen | click N | light DAYTIME");
            }
        }
    }

    private static ServerPlayer player(MinecraftServer server, String name) {
        return server.m_6846_().players.stream().filter(p -> p.m_5446_().getString().equals(name)).findFirst().orElseThrow();
    }

    private static void where(ServerPlayer player) {
        System.out.printf("%s is at %.1f %.1f %.1f in %s%n", player.m_5446_().getString(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player.level.m_46472_().location());
    }
}

/*
 * Registers five player commands on a Brigadier dispatcher. Home saving and return go through the
 * player's persistent data. Teleport requests live in a static map shared by /tpa and /tpaccept. A
 * random teleport searches a single column for a landing spot. Handlers return 1 even when they
 * only send an error message, except /rtp outside its level, which returns 0.
 */
package com.yourname.endlesscaverns.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class ModCommands {
    
    // A simple dictionary to hold active TPA requests
    private static final Map<UUID, UUID> TPA_REQUESTS = new HashMap<>();

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        
        // /sethome
        dispatcher.register(Commands.m_82127_("sethome")
            .executes(context -> {
                ServerPlayer player = context.getSource().m_81375_();
                CompoundTag playerData = player.getPersistentData(); // Save data directly to the player
                
                // Only three whole-number coordinates are saved, with no level key, and a later
                // /sethome overwrites them.
                playerData.m_128405_("HomeX", player.m_146903_());
                playerData.m_128405_("HomeY", player.m_146904_());
                playerData.m_128405_("HomeZ", player.m_146907_());
                playerData.m_128379_("HasHome", true);
                
                player.m_213846_(Component.m_237113_("§aHome set successfully!"));
                return 1;
            }));

        // /home
        dispatcher.register(Commands.m_82127_("home")
            .executes(context -> {
                ServerPlayer player = context.getSource().m_81375_();
                CompoundTag playerData = player.getPersistentData();
                
                // HasHome guards the read, since the coordinate keys only hold a home once
                // /sethome has written them.
                if (playerData.m_128471_("HasHome")) {
                    player.m_6021_(playerData.m_128451_("HomeX"), playerData.m_128451_("HomeY"), playerData.m_128451_("HomeZ"));
                    player.m_213846_(Component.m_237113_("§aTeleported home!"));
                } else {
                    player.m_213846_(Component.m_237113_("§cYou have not set a home yet! Use /sethome."));
                }
                return 1;
            }));

        // /tpa <target>
        dispatcher.register(Commands.m_82127_("tpa")
            .then(Commands.m_82129_("target", EntityArgument.m_91466_())
            .executes(context -> {
                ServerPlayer requester = context.getSource().m_81375_();
                ServerPlayer target = EntityArgument.m_91474_(context, "target");
                
                // /tpaccept looks the map up by the accepting player's UUID, so the key here must
                // be the target's.
                TPA_REQUESTS.put(target.m_20148_(), requester.m_20148_());
                target.m_213846_(Component.m_237113_("§e" + requester.m_5446_().getString() + " wants to teleport to you. Type /tpaccept to accept."));
                requester.m_213846_(Component.m_237113_("§aTeleport request sent to " + target.m_5446_().getString()));
                return 1;
            })));

        // /tpaccept
        dispatcher.register(Commands.m_82127_("tpaccept")
            .executes(context -> {
                ServerPlayer target = context.getSource().m_81375_();
                UUID requesterId = TPA_REQUESTS.get(target.m_20148_());
                
                if (requesterId != null) {
                    // The requester is found again by UUID because they may have left since
                    // asking; a null result keeps the entry and reports them offline.
                    ServerPlayer requester = target.f_8924_.m_6846_().m_11259_(requesterId);
                    if (requester != null) {
                        // Passes the target's level, position and both rotation values, so the
                        // requester lands where the target stands, facing the same way.
                        requester.m_8999_(target.m_284548_(), target.m_20185_(), target.m_20186_(), target.m_20189_(), target.m_146908_(), target.m_146909_());
                        target.m_213846_(Component.m_237113_("§aTeleport request accepted."));
                        requester.m_213846_(Component.m_237113_("§aTeleporting to " + target.m_5446_().getString()));
                        TPA_REQUESTS.remove(target.m_20148_());
                    } else {
                        target.m_213846_(Component.m_237113_("§cPlayer is no longer online."));
                    }
                } else {
                    target.m_213846_(Component.m_237113_("§cYou have no pending teleport requests."));
                }
                return 1;
            }));

        // /rtp (Random Teleport)
        dispatcher.register(Commands.m_82127_("rtp")
            .executes(context -> {
                ServerPlayer player = context.getSource().m_81375_();
                ServerLevel level = player.m_284548_();
                
                if (level.m_46472_() != Level.f_46428_) {
                    player.m_213846_(Component.m_237113_("§cYou can only use /rtp in the Overworld!"));
                    return 0;
                }
                
                // Get a random offset of up to 5000 blocks from the player
                int randomX = player.m_146903_() + (level.f_46441_.m_188503_(10000) - 5000);
                // Same formula as X: a roll of 7321 gives an offset of +2321, which is added to
                // the player's current coordinate.
                int randomZ = player.m_146907_() + (level.f_46441_.m_188503_(10000) - 5000);
                
                // Scan downwards from Y=120 to find an air block with a solid floor
                int safeY = 120;
                boolean foundSafeSpot = false;
                BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos(randomX, safeY, randomZ);
                
                // Tests Y from 120 down to -59. safeY is decremented and written into checkPos
                // together, so the tested position and the Y used for the teleport agree; when
                // safeY reaches -60 the loop ends with foundSafeSpot false.
                while (safeY > -60) {
                    // The block at checkPos must be f_50016_ and the block beneath must pass
                    // m_280296_. The first match from the top wins, so higher openings are chosen
                    // over lower ones.
                    if (level.m_8055_(checkPos).m_60713_(Blocks.f_50016_) && level.m_8055_(checkPos.m_7495_()).m_280296_()) {
                        foundSafeSpot = true;
                        break;
                    }
                    safeY--;
                    checkPos.m_142448_(safeY);
                }
                
                if (foundSafeSpot) {
                    // Only one random column is tried per call, so after a failed search the
                    // player has to run /rtp again.
                    player.m_6021_(randomX, safeY, randomZ);
                    player.m_213846_(Component.m_237113_("§aTeleported to a random location in the caverns!"));
                } else {
                    player.m_213846_(Component.m_237113_("§cCould not find a safe cave. Try again!"));
                }
                return 1;
            }));
    }
}

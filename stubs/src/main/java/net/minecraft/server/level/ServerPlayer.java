// Stand-in for Minecraft's ServerPlayer: its server and its advancements.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    /**
     * New per player; Minecraft gets it from the server's player list.
     */
    private final PlayerAdvancements advancements = new PlayerAdvancements();

    public ServerPlayer(MinecraftServer server, double x, double y, double z, GameProfile profile) {
        super(x, y, z, profile);
        this.server = server;
    }

    public MinecraftServer m_20194_() {
        return server;
    }

    public PlayerAdvancements m_8960_() {
        return advancements;
    }
}

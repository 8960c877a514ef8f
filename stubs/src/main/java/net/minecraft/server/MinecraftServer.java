// Stand-in for Minecraft's integrated server: its level and advancements.
package net.minecraft.server;

import net.minecraft.world.level.Level;

public class MinecraftServer {
    public final Level level = new Level(false);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();

    public ServerAdvancementManager m_129889_() {
        return advancements;
    }
}

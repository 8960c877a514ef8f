// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    private final GameProfile profile;

    public Player(double x, double y, double z, GameProfile profile) {
        super(x, y, z);
        this.profile = profile;
    }

    public GameProfile m_36316_() {
        return profile;
    }
}

package org.x.morebloodaltar.curios;

import net.minecraftforge.common.MinecraftForge;

/**
 * Handles Curios API integration for infinite blood orb health bonus.
 */
public class CuriosCompat {

    public static void init() {
        MinecraftForge.EVENT_BUS.register(CuriosEventHandler.class);
    }
}

/*
 * Binds an Infinite Blood Orb to a player through Host.use, sets that network to 5,000,000,000 LP
 * and looks for the Soul Network line in the non-advanced tooltip.
 */
package org.x.morebloodaltar.client;

import static org.junit.jupiter.api.Assertions.assertTrue;


import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.x.morebloodaltar.BootedTest;
import org.x.morebloodaltar.api.ILongSoulNetwork;
import org.x.morebloodaltar.registry.MoreBloodAltarItems;

import standin.Host;
import wayoftime.bloodmagic.util.helper.NetworkHelper;

class TooltipHandlerTest extends BootedTest {
    @Test
    void boundOrbShowsItsNetworkAndCapacity() {
        ServerPlayer owner = Host.player("owner", 0, 0, 0);
        ItemStack orb = new ItemStack(MoreBloodAltarItems.INFINITE_BLOOD_ORB.get());
        Host.use(owner, orb);
        ((ILongSoulNetwork) NetworkHelper.getSoulNetwork(owner)).setCurrentEssenceLong(5_000_000_000L);
        // 5,000,000,000 is five billion, written with two decimals as 5.00G.
        assertTrue(Host.tooltip(orb, false).contains("Soul Network: 5.00G / 9.22E LP"));
    }
}

/*
 * Checks, for one player, that the m_8193_ result for the infinite_blood_orb advancement stays
 * false after a Mega Blood Orb is picked up and turns true only once an Infinite Blood Orb is
 * picked up.
 */
package org.x.morebloodaltar;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.x.morebloodaltar.registry.MoreBloodAltarItems;

import standin.Host;

class AdvancementHandlerTest extends BootedTest {
    @Test
    void onlyPickingUpTheInfiniteOrbGrantsTheAdvancement() {
        ServerPlayer player = Host.player("finder", 0, 0, 0);
        Advancement advancement = Host.server.m_129889_().m_136041_(new ResourceLocation(Morebloodaltar.MODID, "infinite_blood_orb"));
        Host.pickUp(player, new ItemStack(MoreBloodAltarItems.MEGA_BLOOD_ORB.get()));
        // Asserting false first shows that the other orb is not enough, so the later true comes
        // from the Infinite orb pickup alone.
        assertFalse(player.m_8960_().m_135996_(advancement).m_8193_());
        Host.pickUp(player, new ItemStack(MoreBloodAltarItems.INFINITE_BLOOD_ORB.get()));
        assertTrue(player.m_8960_().m_135996_(advancement).m_8193_());
    }
}

/*
 * Puts orbs into the player's charm curio slot and reads the maxHealth value while the bound
 * Infinite orb's network balance changes, then takes the orb out again.
 */
package org.x.morebloodaltar.curios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;


import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.x.morebloodaltar.BootedTest;
import org.x.morebloodaltar.api.ILongSoulNetwork;
import org.x.morebloodaltar.registry.MoreBloodAltarItems;

import standin.Host;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;
import wayoftime.bloodmagic.util.helper.NetworkHelper;

class CuriosEventHandlerTest extends BootedTest {
    @Test
    void onlyTheInfiniteOrbIsWornAndGivesHealthPerHundredMillionUntilTakenOff() {
        ServerPlayer player = Host.player("wearer", 0, 0, 0);
        ItemStack orb = new ItemStack(MoreBloodAltarItems.INFINITE_BLOOD_ORB.get());
        Host.use(player, orb);
        ILongSoulNetwork network = (ILongSoulNetwork) NetworkHelper.getSoulNetwork(player);
        network.setCurrentEssenceLong(250_000_000L);
        IDynamicStackHandler charm = CuriosApi.getCuriosInventory(player).resolve().orElseThrow()
                .getCurios().get("charm").getStacks();
        AttributeInstance maxHealth = player.m_21051_(Attributes.f_22276_);

        charm.setStackInSlot(0, new ItemStack(MoreBloodAltarItems.MEGA_BLOOD_ORB.get()));
        // Setting a Mega Blood Orb into the slot leaves it empty, so that orb is refused.
        assertTrue(charm.getStackInSlot(0).m_41619_());
        charm.setStackInSlot(0, orb);
        // 250,000,000 LP counts as two whole hundred millions: the base of 20 plus 2 gives 22.
        assertEquals(22, maxHealth.m_22135_());
        network.setCurrentEssenceLong(500_000_000L);
        // Raising the balance to 500,000,000 takes effect only on the twentieth tick, which gives
        // 20 plus 5.
        Host.tick(19);
        assertEquals(22, maxHealth.m_22135_());
        Host.tick(1);
        assertEquals(25, maxHealth.m_22135_());
        charm.setStackInSlot(0, ItemStack.EMPTY);
        // Emptying the slot drops the value straight back to the base of 20, with no tick needed.
        assertEquals(20, maxHealth.m_22135_());
    }
}

/*
 * Works on one player's SoulNetwork through its int methods and through the ILongSoulNetwork cast
 * of the same object, then saves and loads it through NetworkHelper, including a tag holding only
 * the int entry.
 */
package org.x.morebloodaltar.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;
import org.x.morebloodaltar.BootedTest;

import standin.Host;
import wayoftime.bloodmagic.core.data.SoulNetwork;
import wayoftime.bloodmagic.core.data.SoulTicket;
import wayoftime.bloodmagic.util.helper.NetworkHelper;

class LongSoulNetworkTest extends BootedTest {
    private final ServerPlayer player = Host.player("player", 0, 0, 0);

    private ILongSoulNetwork network() {
        return (ILongSoulNetwork) NetworkHelper.getSoulNetwork(player);
    }

    @Test
    void addSyphonAndIntAccessorsFollowTheLongBalance() {
        SoulNetwork network = NetworkHelper.getSoulNetwork(player).setCurrentEssence(100);
        // Starting from 100 with a limit of 120, only 20 is added. Syphoning 121 from 120 takes
        // nothing and returns 0, while 60 is taken whole, leaving 60.
        assertEquals(20, network.add(new SoulTicket(50), 120));
        assertEquals(0, network.syphon(new SoulTicket(121), false));
        assertEquals(60, network.syphon(new SoulTicket(60), false));
        assertEquals(60, network().getCurrentEssenceLong());

        network().setCurrentEssenceLong(Integer.MAX_VALUE - 100L);
        // The Integer.MAX_VALUE limit does not stop this add: 1000 goes on top of
        // Integer.MAX_VALUE - 100. The int getter then reports Integer.MAX_VALUE, and setting 5
        // through the int setter leaves the long at Integer.MAX_VALUE + 900.
        assertEquals(1000, network.add(new SoulTicket(1000), Integer.MAX_VALUE));
        assertEquals(Integer.MAX_VALUE, network.getCurrentEssence());
        network.setCurrentEssence(5);
        assertEquals(Integer.MAX_VALUE + 900L, network().getCurrentEssenceLong());
    }

    @Test
    void worldSaveKeepsTheLongBalanceAndOldTagsStillLoad() {
        network().setCurrentEssenceLong(5_000_000_000L);
        CompoundTag saved = NetworkHelper.save();
        // For a 5,000,000,000 balance, the int entry saved under the player's id string holds
        // Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, saved.getCompound(player.m_36316_().getId().toString()).m_128451_("currentEssence"));
        NetworkHelper.load(saved);
        assertEquals(5_000_000_000L, network().getCurrentEssenceLong());

        CompoundTag old = new CompoundTag();
        old.putInt("currentEssence", 700);
        NetworkHelper.getSoulNetwork(player).deserializeNBT(old);
        assertEquals(700, network().getCurrentEssenceLong());
    }
}

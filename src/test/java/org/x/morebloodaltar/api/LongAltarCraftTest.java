/*
 * Runs the test pack's orb recipe on altars placed through Host, each test at its own x, 1,000
 * blocks from the others. The crafting player stands 1 to 20 blocks away, with a network set to
 * 10,000,000,000 LP. After Host.tick steps, the tests check the orb in slot 0, the altar's long
 * blood and the network's long balance.
 */
package org.x.morebloodaltar.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.x.morebloodaltar.BootedTest;
import org.x.morebloodaltar.registry.MoreBloodAltarItems;

import standin.Host;
import wayoftime.bloodmagic.common.tile.TileAltar;
import wayoftime.bloodmagic.util.helper.NetworkHelper;

/** The test pack's recipe turns a Mega Orb into an Infinite Orb for 5,000,000,000 LP, at most 1,500,000,000 a tick. */
class LongAltarCraftTest extends BootedTest {
    private static TileAltar altarHolding(int x, int count) {
        TileAltar altar = Host.placeAltar(new BlockPos(x, 64, 0));
        altar.m_6836_(0, new ItemStack(MoreBloodAltarItems.MEGA_BLOOD_ORB.get(), count));
        return altar;
    }

    /** The network, holding 10,000,000,000 LP, of a player standing at x. */
    private static ILongSoulNetwork networkOfPlayerAt(int x) {
        ILongSoulNetwork network = (ILongSoulNetwork) NetworkHelper.getSoulNetwork(Host.player("crafter", x, 64, 0));
        network.setCurrentEssenceLong(10_000_000_000L);
        return network;
    }

    @Test
    void stackIsCraftedWithTheAltarsBloodThenTheNetworks() {
        TileAltar altar = altarHolding(1000, 2);
        ILongSoulNetwork network = networkOfPlayerAt(1003);
        ((ILongBloodAltar) altar.getBloodAltar()).setCurrentBloodLong(1_000_000);
        // Two orbs cost 10,000,000,000 at up to 1,500,000,000 a tick, so six ticks give
        // 9,000,000,000, still short, and the seventh finishes. The altar's 1,000,000 covers part
        // of the cost, so the network ends with exactly 1,000,000.
        Host.tick(6);
        assertTrue(altar.m_8020_(0).m_150930_((Item) MoreBloodAltarItems.MEGA_BLOOD_ORB.get()));
        Host.tick(1);
        assertTrue(altar.m_8020_(0).m_150930_((Item) MoreBloodAltarItems.INFINITE_BLOOD_ORB.get()));
        assertEquals(2, altar.m_8020_(0).m_41613_());
        assertEquals(0, ((ILongBloodAltar) altar.getBloodAltar()).getCurrentBloodLong());
        assertEquals(1_000_000L, network.getCurrentEssenceLong());
    }

    @Test
    void playerTwentyBlocksAwayIsNotDrained() {
        TileAltar altar = altarHolding(2000, 1);
        ILongSoulNetwork network = networkOfPlayerAt(2020);
        // The player at x 2020 is 20 blocks from the altar at 2000; ten ticks would otherwise pay
        // far more than the 5,000,000,000 that one orb needs.
        Host.tick(10);
        assertEquals(10_000_000_000L, network.getCurrentEssenceLong());
        assertTrue(altar.m_8020_(0).m_150930_((Item) MoreBloodAltarItems.MEGA_BLOOD_ORB.get()));
    }

    @Test
    void takingTheInputOutAbortsTheCraftAndItsProgress() {
        TileAltar altar = altarHolding(3000, 1);
        ILongSoulNetwork network = networkOfPlayerAt(3001);
        Host.tick(1);
        assertTrue(altar.getBloodAltar().isActive());
        ItemStack input = altar.m_8020_(0);
        altar.m_6836_(0, ItemStack.EMPTY);
        Host.tick(1);
        assertFalse(altar.getBloodAltar().isActive());

        altar.m_6836_(0, input);
        // Three ticks after the orb goes back pay 4,500,000,000, under 5,000,000,000, so it stays
        // a Mega Orb; keeping the first tick's 1,500,000,000 would have finished it. The balance
        // shows four ticks drained, none while the slot was empty.
        Host.tick(3);
        assertTrue(altar.m_8020_(0).m_150930_((Item) MoreBloodAltarItems.MEGA_BLOOD_ORB.get()));
        assertEquals(10_000_000_000L - 4 * 1_500_000_000L, network.getCurrentEssenceLong());
    }

    @Test
    void takingItemsOutMidCraftMakesNoBlood() {
        TileAltar altar = altarHolding(4000, 2);
        networkOfPlayerAt(4001);
        // Four ticks pay 6,000,000,000 toward the two-orb 10,000,000,000. Cutting the stack to one
        // lowers the need to 5,000,000,000, so the next tick completes it, and the altar's 1,000
        // is neither drawn on nor raised.
        Host.tick(4);
        altar.m_8020_(0).setCount(1);
        ((ILongBloodAltar) altar.getBloodAltar()).setCurrentBloodLong(1_000);
        Host.tick(1);
        assertEquals(1_000, ((ILongBloodAltar) altar.getBloodAltar()).getCurrentBloodLong());
        assertTrue(altar.m_8020_(0).m_150930_((Item) MoreBloodAltarItems.INFINITE_BLOOD_ORB.get()));
    }
}

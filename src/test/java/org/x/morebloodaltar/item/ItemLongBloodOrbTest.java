/*
 * Binds an Infinite Blood Orb with the owner's first Host.use, which adds no LP. It then checks
 * what later uses by the owner, another player, a FakePlayer with the owner's id and a client-side
 * call do to the owner's network. It also checks the tooltips and the animation_frame property.
 */
package org.x.morebloodaltar.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.authlib.GameProfile;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.FakePlayer;

import org.junit.jupiter.api.Test;
import org.x.morebloodaltar.BootedTest;
import org.x.morebloodaltar.api.ILongSoulNetwork;
import org.x.morebloodaltar.registry.MoreBloodAltarItems;

import standin.Host;
import wayoftime.bloodmagic.core.data.SoulNetwork;
import wayoftime.bloodmagic.util.helper.NetworkHelper;

class ItemLongBloodOrbTest extends BootedTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh orb stack.
     */
    private final ServerPlayer owner = Host.player("owner", 0, 0, 0);
    private final ItemStack orb = new ItemStack(MoreBloodAltarItems.INFINITE_BLOOD_ORB.get());

    /** Binds the orb by the owner's right-click; returns the owner's network. */
    private SoulNetwork bind() {
        Host.use(owner, orb);
        return NetworkHelper.getSoulNetwork(owner);
    }

    @Test
    void ownerRightClickFillsPastTheIntRangeAndSetsTheTier() {
        // From 2,147,483,600, one more use adds 200 and reaches 2,147,483,800, past
        // Integer.MAX_VALUE (2,147,483,647). It also sets tier 6 and leaves the owner at 18
        // health.
        SoulNetwork network = bind().setCurrentEssence(2_147_483_600);
        // The list is cleared after binding, so only the one sound from this use is compared.
        Host.server.level.sounds.clear();
        Host.use(owner, orb);
        assertEquals(List.of(SoundEvents.f_11937_), Host.server.level.sounds);
        assertEquals(2_147_483_800L, ((ILongSoulNetwork) network).getCurrentEssenceLong());
        assertEquals(6, network.getOrbTier());
        assertEquals(18, owner.getHealth());
    }

    @Test
    void otherPlayerFillsTheOwnersNetworkWithoutItsTier() {
        SoulNetwork network = bind();
        Host.use(Host.player("friend", 0, 0, 0), orb);
        // A friend's use still adds 200 to the owner's network, but the tier stays 0 rather than
        // the 6 that the owner's use sets.
        assertEquals(List.of(200, 0), List.of(network.getCurrentEssence(), network.getOrbTier()));
    }

    @Test
    void fakePlayerOrClientSideChangesNothing() {
        SoulNetwork network = bind();
        Host.use(new FakePlayer(Host.server, new GameProfile(owner.m_36316_().getId(), "[Machine]")), orb);
        orb.m_41720_().m_7203_(Minecraft.m_91087_().f_91073_, owner, InteractionHand.MAIN_HAND);
        // Both values stay at the 0 left by binding.
        assertEquals(List.of(0, 0), List.of(network.getCurrentEssence(), network.getOrbTier()));
    }

    @Test
    void tooltipsShowDescriptionCapacityAndWhenAdvancedTheOrb() {
        String desc = "An orb whose capacity knows no int limit";
        // Only the advanced tooltip, asked for with true, adds the Added by line with the registry
        // id.
        assertEquals(List.of("Infinite Blood Orb", desc, "Capacity: 9.22E LP", "Added by: bloodmagicgreaterorbs:infinitebloodorb"),
                Host.tooltip(new ItemStack(MoreBloodAltarItems.INFINITE_BLOOD_ORB.get()), true));
        assertEquals(List.of("Mega Blood Orb", desc, "Capacity: 1.00T LP"),
                Host.tooltip(new ItemStack(MoreBloodAltarItems.MEGA_BLOOD_ORB.get()), false));
    }

    @Test
    void animationFrameFollowsTheGameTime() {
        ClampedItemPropertyFunction frame = ItemProperties.getProperty(orb.m_41720_(),
                new ResourceLocation("bloodmagicgreaterorbs", "animation_frame"));
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        level.setGameTime(37);
        // At game time 37 the frame is 0.05; with a null level the function returns 0.
        assertEquals(0.05f, frame.m_142187_(orb, level, null, 0));
        assertEquals(0f, frame.m_142187_(orb, null, null, 0));
    }
}

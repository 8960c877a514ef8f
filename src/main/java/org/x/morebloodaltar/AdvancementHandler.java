/*
 * Listens on the Forge event bus for item pickups and, when a ServerPlayer picks up a stack that
 * matches the infinite blood orb item under m_150930_, runs grantAdvancement with the fixed id
 * bloodmagicgreaterorbs:infinite_blood_orb. grantAdvancement looks up the advancement through a
 * chain starting at the player, reads that player's AdvancementProgress for it, and, unless
 * m_8193_ reports true, hands every criterion name from m_8219_ to m_135988_.
 */
package org.x.morebloodaltar;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.x.morebloodaltar.registry.MoreBloodAltarItems;

@Mod.EventBusSubscriber(modid = "bloodmagicgreaterorbs", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AdvancementHandler {

    /**
     * Namespace matches Morebloodaltar.MODID; if no advancement exists under this id, the lookup
     * in grantAdvancement returns null and nothing is granted.
     */
    private static final ResourceLocation INFINITE_ORB_ADVANCEMENT = new ResourceLocation("bloodmagicgreaterorbs", "infinite_blood_orb");

    @SubscribeEvent
    public static void onItemPickup(EntityItemPickupEvent event) {
        Player player = event.getEntity();
        // grantAdvancement needs a ServerPlayer, so pickups seen with any other Player stop here.
        if (!(player instanceof ServerPlayer)) return;
        ServerPlayer serverPlayer = (ServerPlayer) player;

        ItemStack stack = event.getItem().m_32055_();
        if (stack.m_150930_(MoreBloodAltarItems.INFINITE_BLOOD_ORB.get())) {
            grantAdvancement(serverPlayer, INFINITE_ORB_ADVANCEMENT);
        }
    }

    private static void grantAdvancement(ServerPlayer player, ResourceLocation advancementId) {
        Advancement advancement = player.m_20194_().m_129889_().m_136041_(advancementId);
        // A missing advancement ends the call quietly instead of failing.
        if (advancement == null) {
            return;
        }

        AdvancementProgress progress = player.m_8960_().m_135996_(advancement);
        if (!progress.m_8193_()) {
            // Each criterion name from m_8219_ is passed in turn to m_135988_ on the same progress
            // holder.
            for (String criterion : progress.m_8219_()) {
                player.m_8960_().m_135988_(advancement, criterion);
            }
        }
    }
}

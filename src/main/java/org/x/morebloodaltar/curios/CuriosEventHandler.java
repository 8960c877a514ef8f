/*
 * Grants a max-health bonus to server players who wear the infinite blood orb in a Curios slot,
 * sized by the essence in each worn orb's bound soul network. Two triggers feed updateHealthBonus:
 * a Curios slot change, and the end of a player tick once every 20 ticks, though the tick path
 * runs only while an orb is worn. updateHealthBonus always removes the modifier keyed by
 * HEALTH_MODIFIER_UUID and re-adds it only when the summed bonus is positive, so the attribute
 * holds at most one such modifier. ItemLongBloodOrb also calls it after adding essence, so the
 * bonus follows the new total at once.
 */
package org.x.morebloodaltar.curios;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.x.morebloodaltar.api.ILongSoulNetwork;
import org.x.morebloodaltar.item.ItemLongBloodOrb;
import org.x.morebloodaltar.registry.MoreBloodAltarItems;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.event.CurioChangeEvent;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

import wayoftime.bloodmagic.core.data.Binding;
import wayoftime.bloodmagic.core.data.SoulNetwork;
import wayoftime.bloodmagic.util.helper.NetworkHelper;

@Mod.EventBusSubscriber(modid = "bloodmagicgreaterorbs", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CuriosEventHandler {

    /**
     * Fixed key shared by every removal and addition, so each update finds and replaces the
     * modifier left by the previous one.
     */
    private static final UUID HEALTH_MODIFIER_UUID = UUID.fromString("12345678-1234-1234-1234-123456789abc");
    private static final String HEALTH_MODIFIER_NAME = "infinite_blood_orb_health";
    /**
     * Essence needed per point of max health: 250,000,000 essence gives 2 points, and anything
     * under 100,000,000 gives nothing.
     */
    private static final long HEALTH_PER_HUNDRED_MILLION = 100_000_000L;

    @SubscribeEvent
    public static void onCurioChange(CurioChangeEvent event) {
        // Only server players are handled. Because this runs on every change, unequips included,
        // it is what clears the bonus after the orb is taken off, since the tick handler returns
        // early once no orb is worn.
        if (event.getEntity() instanceof ServerPlayer player) {
            updateHealthBonus(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in both START and END phases, so filtering to END runs the check once
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        // Only check every second (20 ticks) to limit overhead
        if (player.f_19797_ % 20 != 0) return;

        // Check if we actually need to do anything
        if (!hasInfiniteOrbEquipped(player)) return;

        updateHealthBonus(player);
    }

    public static void updateHealthBonus(ServerPlayer player) {
        Optional<ICuriosItemHandler> optional = CuriosApi.getCuriosInventory(player).resolve();
        if (optional.isEmpty()) return;

        ICuriosItemHandler curios = optional.get();
        boolean hasInfiniteOrb = false;

        // First loop: just check if infinite orb is equipped
        outer:
        for (ICurioStacksHandler handler : curios.getCurios().values()) {
            for (int i = 0; i < handler.getSlots(); i++) {
                ItemStack stack = handler.getStacks().getStackInSlot(i);
                // The check matches by item alone, so any orb stack counts here whatever its
                // binding; the actual amount is worked out in calculateBonusHealth.
                if (!stack.m_41619_() && stack.m_150930_(MoreBloodAltarItems.INFINITE_BLOOD_ORB.get())) {
                    hasInfiniteOrb = true;
                    break outer;
                }
            }
        }

        // With no max-health attribute instance, the method stops before touching any modifier.
        AttributeInstance maxHealth = player.m_21051_(Attributes.f_22276_);
        if (maxHealth == null) return;

        // Clear existing modifier first
        maxHealth.m_22120_(HEALTH_MODIFIER_UUID);

        // If infinite orb equipped, calculate health bonus
        if (hasInfiniteOrb) {
            long bonusHealth = calculateBonusHealth(player);
            // A zero bonus, from unbound orbs or under 100,000,000 essence, leaves the modifier
            // removed instead of adding an entry of 0.
            if (bonusHealth > 0) {
                // The long bonus becomes the modifier's double amount, added flat to max health.
                maxHealth.m_22118_(new AttributeModifier(
                        HEALTH_MODIFIER_UUID,
                        HEALTH_MODIFIER_NAME,
                        bonusHealth,
                        AttributeModifier.Operation.ADDITION
                ));
            }
        }
    }

    /**
     * Opens the Curios inventory again and returns 0 when it is absent. Each matching stack
     * contributes on its own, so two worn orbs bound to the same network count its essence twice.
     */
    private static long calculateBonusHealth(ServerPlayer player) {
        return CuriosApi.getCuriosInventory(player)
                .resolve()
                .map(curios -> {
                    long totalBonus = 0;
                    // Iterate all slots again to sum the bonus of every equipped orb
                    for (ICurioStacksHandler handler : curios.getCurios().values()) {
                        for (int i = 0; i < handler.getSlots(); i++) {
                            ItemStack stack = handler.getStacks().getStackInSlot(i);
                            if (!stack.m_41619_() && stack.m_150930_(MoreBloodAltarItems.INFINITE_BLOOD_ORB.get())) {
                                totalBonus += getHealthBonusFromOrb(player, stack);
                            }
                        }
                    }
                    return totalBonus;
                })
                .orElse(0L);
    }

    /**
     * The same slot scan as the first loop of updateHealthBonus, stopping at the first match; it
     * lets players without an orb skip the update.
     */
    private static boolean hasInfiniteOrbEquipped(ServerPlayer player) {
        return CuriosApi.getCuriosInventory(player)
                .resolve()
                .map(curios -> {
                    for (ICurioStacksHandler handler : curios.getCurios().values()) {
                        for (int i = 0; i < handler.getSlots(); i++) {
                            ItemStack stack = handler.getStacks().getStackInSlot(i);
                            if (!stack.m_41619_() && stack.m_150930_(MoreBloodAltarItems.INFINITE_BLOOD_ORB.get())) {
                                return true;
                            }
                        }
                    }
                    return false;
                })
                .orElse(false);
    }

    private static long getHealthBonusFromOrb(ServerPlayer player, ItemStack stack) {
        // Stacks whose item is not an ItemLongBloodOrb, unbound stacks and missing networks all
        // yield 0.
        if (!(stack.m_41720_() instanceof ItemLongBloodOrb orbItem)) {
            return 0;
        }

        Binding binding = orbItem.getBinding(stack);
        if (binding == null) return 0;

        SoulNetwork network = NetworkHelper.getSoulNetwork(binding);
        if (network == null) return 0;

        long essence = network.getCurrentEssence();
        // getCurrentEssence gives an int. Networks implementing ILongSoulNetwork report their long
        // total instead, so amounts above Integer.MAX_VALUE still count.
        if (network instanceof ILongSoulNetwork longNetwork) {
            essence = longNetwork.getCurrentEssenceLong();
        }

        // Integer division drops the remainder: 199,999,999 essence gives 1.
        return essence / HEALTH_PER_HUNDRED_MILLION;
    }
}

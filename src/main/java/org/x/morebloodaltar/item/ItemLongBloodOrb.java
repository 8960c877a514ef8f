/*
 * A bindable Blood Magic orb item whose long capacity comes from a LongBloodOrb, while getOrb
 * presents it to Blood Magic as an ordinary BloodOrb with capacity clamped to int. Using a bound
 * stack on the server adds essence to the bound network and damages the user. When the user is the
 * binding's owner, it also sets that network's orb tier, and it then refreshes the Curios health
 * bonus. The tooltip shows capacity with a unit suffix, and crafting hands the orb back instead of
 * consuming it.
 */
package org.x.morebloodaltar.item;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.extensions.IForgeItem;
import net.minecraftforge.registries.ForgeRegistries;

import org.x.morebloodaltar.curios.CuriosEventHandler;

import wayoftime.bloodmagic.common.item.BloodOrb;
import wayoftime.bloodmagic.common.item.IBloodOrb;
import wayoftime.bloodmagic.common.item.ItemBindableBase;
import wayoftime.bloodmagic.core.data.Binding;
import wayoftime.bloodmagic.core.data.SoulNetwork;
import wayoftime.bloodmagic.core.data.SoulTicket;
import wayoftime.bloodmagic.util.helper.NetworkHelper;
import wayoftime.bloodmagic.util.helper.PlayerHelper;

public class ItemLongBloodOrb extends ItemBindableBase implements IForgeItem, IBloodOrb {

    /**
     * Every stack of this item shares the orb from this supplier; getLongOrb does not look at its
     * stack argument.
     */
    private final Supplier<LongBloodOrb> sup;

    public ItemLongBloodOrb(Supplier<LongBloodOrb> sup) {
        this.sup = sup;
    }

    public LongBloodOrb getLongOrb(ItemStack stack) {
        return sup.get();
    }

    @Nullable
    @Override
    public BloodOrb getOrb(ItemStack stack) {
        LongBloodOrb longOrb = getLongOrb(stack);
        if (longOrb == null) return null;
        // Builds a new BloodOrb on each call and passes capacity through getCapacity, so a
        // capacity of 5,000,000,000 shows up as 2,147,483,647.
        return new BloodOrb(longOrb.getName(), longOrb.getTier(), longOrb.getCapacity(), longOrb.getFillRate());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        LongBloodOrb orb = getLongOrb(stack);
        // A null orb fails the interaction with no sound and no change to any network.
        if (orb == null) {
            return InteractionResultHolder.m_19100_(stack);
        } else if (world == null) {
            return super.m_7203_(world, player, hand);
        } else {
            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11937_, SoundSource.BLOCKS,
                    0.5F, 2.6F + (world.f_46441_.m_188501_() - world.f_46441_.m_188501_()) * 0.8F);

            // Fake players, stacks without a tag and unbound stacks hear the sound, but the
            // network is left unchanged.
            if (PlayerHelper.isFakePlayer(player)) return super.m_7203_(world, player, hand);

            if (!stack.m_41782_()) return super.m_7203_(world, player, hand);
            Binding binding = this.getBinding(stack);
            if (binding == null) return super.m_7203_(world, player, hand);

            if (!world.f_46443_) {
                // Get the soul network directly
                SoulNetwork ownerNetwork = NetworkHelper.getSoulNetwork(binding);

                // Only the binding's owner sets the network's orb tier; anyone else using the orb
                // still fills the owner's network and still takes the damage.
                if (binding.getOwnerId().equals(player.m_36316_().getId())) {
                    ownerNetwork.setOrbTier(orb.getTier());
                }

                // Add full capacity as SoulTicket, clamped to int
                ownerNetwork.add(SoulTicket.item(stack, world, player, 200),
                        (int) Math.min(orb.getCapacityLong(), Integer.MAX_VALUE));

                // The amount added above is clamped like getCapacity, so each use adds at most
                // 2,147,483,647 essence. f_19802_ is zeroed just before the 200 damage from
                // hurtPlayer.
                player.f_19802_ = 0;
                ownerNetwork.hurtPlayer(player, 200.0f);
                
                // Update health bonuses when filling network
                if (player instanceof ServerPlayer serverPlayer) {
                    // Refreshing here makes the max-health bonus reflect the added essence without
                    // waiting for the next 20-tick check.
                    CuriosEventHandler.updateHealthBonus(serverPlayer);
                }
            }

            return super.m_7203_(world, player, hand);
        }
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        // The description line is always added. The capacity line needs a non-null orb, and the
        // extra line needs both that and m_7050_ on the flag.
        tooltip.add(Component.m_237115_("tooltip.bloodmagicgreaterorbs.long_orb.desc").m_130940_(ChatFormatting.GRAY));

        LongBloodOrb orb = getLongOrb(stack);
        if (orb != null) {
            tooltip.add(Component.m_237110_("tooltip.bloodmagicgreaterorbs.long_orb.capacity",
                    formatNumber(orb.getCapacityLong())).m_130940_(ChatFormatting.AQUA));
        }

        if (flag.m_7050_() && orb != null) {
            tooltip.add(Component.m_237110_("tooltip.bloodmagic.orb.owner", ForgeRegistries.ITEMS.getKey(stack.m_41720_()))
                    .m_130940_(ChatFormatting.GRAY));
        }

        super.m_7373_(stack, world, tooltip, flag);
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return stack.m_41777_();
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        // Always true, so crafting leaves behind the stack from getCraftingRemainingItem instead
        // of using up the orb.
        return true;
    }

    /**
     * Divides by powers of 1000 and appends a suffix with two decimals: 2,500,000,000 becomes
     * "2.50G" and Long.MAX_VALUE becomes "9.22E". Values below 1000, negatives included, print as
     * plain integers.
     */
    private String formatNumber(long number) {
        if (number >= 1_000_000_000_000_000_000L) {
            return String.format("%.2fE", number / 1_000_000_000_000_000_000.);
        } else if (number >= 1_000_000_000_000_000L) {
            return String.format("%.2fP", number / 1_000_000_000_000_000.);
        } else if (number >= 1_000_000_000_000L) {
            return String.format("%.2fT", number / 1_000_000_000_000.);
        } else if (number >= 1_000_000_000L) {
            return String.format("%.2fG", number / 1_000_000_000.);
        } else if (number >= 1_000_000L) {
            return String.format("%.2fM", number / 1_000_000.);
        } else if (number >= 1_000L) {
            return String.format("%.2fk", number / 1_000.);
        }
        return String.valueOf(number);
    }
}

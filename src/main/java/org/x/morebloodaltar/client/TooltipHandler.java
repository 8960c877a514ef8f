/*
 * Client-side Forge-bus listener that adds one soul-network line to the tooltip of any IBindable
 * item that has a binding and a reachable network. It reads the current essence and replaces it
 * with the long value when the network implements ILongSoulNetwork. It takes the capacity from
 * getCapacity and passes both values through formatNumber into the
 * bloodmagicgreaterorbs.tooltip.soulnetwork translation, with the essence in red and the capacity
 * in gray.
 */
package org.x.morebloodaltar.client;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.x.morebloodaltar.api.ILongSoulNetwork;
import org.x.morebloodaltar.item.ItemLongBloodOrb;

import wayoftime.bloodmagic.common.item.IBindable;
import wayoftime.bloodmagic.common.item.IBloodOrb;
import wayoftime.bloodmagic.core.data.Binding;
import wayoftime.bloodmagic.core.data.SoulNetwork;
import wayoftime.bloodmagic.util.helper.NetworkHelper;

/**
 * 工具提示处理类
 * 用于显示灵网中的血量和容量信息
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "bloodmagicgreaterorbs")
public class TooltipHandler {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();

        if (stack.m_41619_()) return;

        // 检查物品是否绑定到灵网
        if (stack.m_41720_() instanceof IBindable) {
            IBindable bindable = (IBindable) stack.m_41720_();
            Binding binding = bindable.getBinding(stack);

            if (binding != null) {
                // The network is looked up on every tooltip event; a null result leaves the
                // tooltip unchanged.
                SoulNetwork network = NetworkHelper.getSoulNetwork(binding);
                if (network != null) {
                    // Starting from the int essence keeps a value for networks without the long
                    // extension; the long view overrides it when present.
                    long currentBlood = network.getCurrentEssence();
                    if (network instanceof ILongSoulNetwork) {
                        currentBlood = ((ILongSoulNetwork) network).getCurrentEssenceLong();
                    }

                    // Bindable items that are not orbs get capacity 0, so their line still appears
                    // with 0 as capacity.
                    long capacity = getCapacity(stack);

                    // 添加灵网血量信息
                    event.getToolTip().add(Component.m_237110_(
                        "bloodmagicgreaterorbs.tooltip.soulnetwork",
                        Component.m_237113_(formatNumber(currentBlood)).m_130940_(ChatFormatting.RED),
                        Component.m_237113_(formatNumber(capacity)).m_130940_(ChatFormatting.GRAY)
                    ).m_130940_(ChatFormatting.GRAY));
                }
            }
        }
    }

    private static long getCapacity(ItemStack stack) {
        // ItemLongBloodOrb is tested first, so if such an item also implements IBloodOrb, its long
        // capacity is used instead of the int one.
        if (stack.m_41720_() instanceof ItemLongBloodOrb) {
            return ((ItemLongBloodOrb) stack.m_41720_()).getLongOrb(stack).getCapacityLong();
        } else if (stack.m_41720_() instanceof IBloodOrb) {
            return ((IBloodOrb) stack.m_41720_()).getOrb(stack).getCapacity();
        }
        return 0;
    }

    /**
     * 格式化数字，支持大数字显示
     * @param number 要格式化的数字
     * @return 格式化后的字符串
     */
    private static String formatNumber(long number) {
        // Picks the largest power-of-1000 suffix the value reaches and prints two decimals; e.g.
        // 1_234_567 reaches 1_000_000 and becomes 1.23M, while 999 stays 999. Negative values fall
        // through every branch and print as plain digits. String.format uses the default locale,
        // so the decimal separator can differ.
        if (number >= 1_000_000_000_000_000_000L) {
            return String.format("%.2f", number / 1_000_000_000_000_000_000.0) + "E";
        } else if (number >= 1_000_000_000_000_000L) {
            return String.format("%.2f", number / 1_000_000_000_000_000.0) + "P";
        } else if (number >= 1_000_000_000_000L) {
            return String.format("%.2f", number / 1_000_000_000_000.0) + "T";
        } else if (number >= 1_000_000_000L) {
            return String.format("%.2f", number / 1_000_000_000.0) + "G";
        } else if (number >= 1_000_000L) {
            return String.format("%.2f", number / 1_000_000.0) + "M";
        } else if (number >= 1_000L) {
            return String.format("%.2f", number / 1_000.0) + "k";
        } else {
            return String.valueOf(number);
        }
    }
}

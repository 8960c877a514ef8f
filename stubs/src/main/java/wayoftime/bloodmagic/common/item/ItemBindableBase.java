// Stand-in for Blood Magic's ItemBindableBase: an item that binds to the first real player who uses it.
package wayoftime.bloodmagic.common.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import wayoftime.bloodmagic.core.data.Binding;
import wayoftime.bloodmagic.util.helper.PlayerHelper;

public class ItemBindableBase extends Item implements IBindable {
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level != null && !level.f_46443_ && getBinding(stack) == null && !PlayerHelper.isFakePlayer(player)) {
            CompoundTag binding = new CompoundTag();
            binding.putString("id", player.m_36316_().getId().toString());
            binding.putString("name", player.m_36316_().getName());
            stack.getOrCreateTag().put("binding", binding);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        Binding binding = getBinding(stack);
        if (binding != null) tooltip.add(Component.m_237110_("tooltip.bloodmagic.currentOwner", binding.getOwnerName()));
    }
}

// Stand-in for Blood Magic's IBindable: the binding kept in a stack's tag.
package wayoftime.bloodmagic.common.item;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import wayoftime.bloodmagic.core.data.Binding;

public interface IBindable {
    @Nullable
    default Binding getBinding(ItemStack stack) {
        if (!stack.m_41782_() || !stack.getTag().m_128441_("binding")) return null;
        CompoundTag binding = stack.getTag().getCompound("binding");
        return new Binding(UUID.fromString(binding.getString("id")), binding.getString("name"));
    }
}

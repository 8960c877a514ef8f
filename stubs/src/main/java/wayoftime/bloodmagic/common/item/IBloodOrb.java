// Stand-in for Blood Magic's IBloodOrb.
package wayoftime.bloodmagic.common.item;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;

public interface IBloodOrb {
    @Nullable
    BloodOrb getOrb(ItemStack stack);
}

// Stand-in for Forge's IForgeItem: the crafting remainder hooks.
package net.minecraftforge.common.extensions;

import net.minecraft.world.item.ItemStack;

public interface IForgeItem {
    default ItemStack getCraftingRemainingItem(ItemStack stack) {
        return ItemStack.EMPTY;
    }

    default boolean hasCraftingRemainingItem(ItemStack stack) {
        return false;
    }
}

// Stand-in for Minecraft's Ingredient: the items that a slot accepts.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.crafting.CraftingHelper;

public class Ingredient implements Predicate<ItemStack> {
    private final List<ItemStack> items;

    private Ingredient(List<ItemStack> items) {
        this.items = items;
    }

    public ItemStack[] m_43908_() {
        return items.toArray(new ItemStack[0]);
    }

    @Override
    public boolean test(ItemStack stack) {
        // An empty ingredient matches nothing here; Minecraft's matches only an empty stack.
        return stack != null && items.stream().anyMatch(item -> stack.m_150930_(item.m_41720_()));
    }

    /** {"item": id}, or an array of those. */
    public static Ingredient m_43917_(JsonElement json) {
        // Only item entries are read; Minecraft also takes tags and rejects an empty array.
        List<ItemStack> items = new ArrayList<>();
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            items.add(CraftingHelper.getItemStack(element.getAsJsonObject(), false));
        }
        return new Ingredient(items);
    }

    public void m_43923_(FriendlyByteBuf buffer) {
        // Count is an int here; Minecraft writes a VarInt.
        buffer.writeInt(items.size());
        items.forEach(buffer::m_130055_);
    }

    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        List<ItemStack> items = new ArrayList<>();
        for (int i = buffer.readInt(); i > 0; i--) {
            items.add(buffer.m_130267_());
        }
        return new Ingredient(items);
    }
}

// Stand-in for Forge's CraftingHelper: an item stack from JSON.
package net.minecraftforge.common.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class CraftingHelper {
    /** "item" (required), "count" (default 1) and, with readNBT, an "nbt" object. */
    public static ItemStack getItemStack(JsonObject json, boolean readNBT) {
        String id = json.get("item").getAsString();
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        ItemStack stack = new ItemStack(item, json.has("count") ? json.get("count").getAsInt() : 1);
        // An nbt given as a string is refused here, and numbers become int or long only; Forge
        // also takes an SNBT string.
        if (readNBT && json.has("nbt")) stack.setTag(toTag(json.getAsJsonObject("nbt")));
        return stack;
    }

    private static CompoundTag toTag(JsonObject json) {
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            if (entry.getValue() instanceof JsonObject object) {
                tag.put(entry.getKey(), toTag(object));
            } else if (((JsonPrimitive) entry.getValue()).isString()) {
                tag.putString(entry.getKey(), entry.getValue().getAsString());
            } else {
                long value = entry.getValue().getAsLong();
                if (value == (int) value) tag.putInt(entry.getKey(), (int) value);
                else tag.m_128356_(entry.getKey(), value);
            }
        }
        return tag;
    }
}

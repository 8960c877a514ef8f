/*
 * Builds single-ingredient blood altar recipes from datapack JSON or from a network buffer, each
 * carrying an output stack, a minimum tier, a long syphon amount and consume and drain rates.
 * Buffer writing is delegated to the recipe's write method, which must follow the order the buffer
 * reader expects.
 */
package org.x.morebloodaltar.recipe;

import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.common.crafting.CraftingHelper;

public class RecipeLongBloodAltarSerializer implements RecipeSerializer<RecipeLongBloodAltar> {
    @Override
    public RecipeLongBloodAltar m_6729_(ResourceLocation recipeId, JsonObject json) {
        Ingredient input = Ingredient.m_43917_(json.get("input"));
        // The true flag lets the output stack carry NBT data from the JSON.
        ItemStack output = CraftingHelper.getItemStack(json.getAsJsonObject("output"), true);
        int minimumTier = json.get("minimumTier").getAsInt();
        // A missing key makes get return null and the call throws; as a long, syphon accepts
        // amounts past the int limit.
        long syphon = json.get("syphon").getAsLong();
        int consumeRate = json.get("consumeRate").getAsInt();
        int drainRate = json.get("drainRate").getAsInt();

        return new RecipeLongBloodAltar(
                recipeId,
                input,
                output,
                minimumTier,
                syphon,
                consumeRate,
                drainRate
        );
    }

    @Nullable
    @Override
    public RecipeLongBloodAltar m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
        // Fields are read in constructor argument order, so recipe.write must emit ingredient,
        // output, tier, syphon, consume rate and drain rate in that sequence.
        Ingredient input = Ingredient.m_43940_(buffer);
        ItemStack output = buffer.m_130267_();
        int minimumTier = buffer.readInt();
        long syphon = buffer.readLong();
        int consumeRate = buffer.readInt();
        int drainRate = buffer.readInt();

        return new RecipeLongBloodAltar(recipeId, input, output, minimumTier, syphon, consumeRate, drainRate);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, RecipeLongBloodAltar recipe) {
        recipe.write(buffer);
    }
}

/*
 * Builds alchemy-table recipes, each holding several ingredients, an output stack, a long syphon
 * amount, ticks and a minimum tier, either from datapack JSON or from a network buffer. Writing to
 * the buffer is left to the recipe's own write method, so that method and the buffer reader here
 * must share one field layout.
 */
package org.x.morebloodaltar.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.common.crafting.CraftingHelper;

public class RecipeLongAlchemyTableSerializer implements RecipeSerializer<RecipeLongAlchemyTable> {
    @Override
    public RecipeLongAlchemyTable m_6729_(ResourceLocation recipeId, JsonObject json) {
        List<Ingredient> input = new ArrayList<>();
        // A missing input key makes this null and the loop below throws; an empty array yields a
        // recipe with no ingredients.
        JsonArray inputArray = json.getAsJsonArray("input");
        for(JsonElement element : inputArray) {
            input.add(Ingredient.m_43917_(element));
        }

        ItemStack output = CraftingHelper.getItemStack(json.getAsJsonObject("output"), true);
        // Read as a long, so values above the int limit, such as 5000000000, are kept intact.
        long syphon = json.get("syphon").getAsLong();
        int ticks = json.get("ticks").getAsInt();
        int minimumTier = json.get("minimumTier").getAsInt();

        return new RecipeLongAlchemyTable(
                recipeId,
                input,
                output,
                syphon,
                ticks,
                minimumTier
        );
    }

    @Nullable
    @Override
    public RecipeLongAlchemyTable m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
        // The buffer must hold the count, the ingredients, the output, syphon as a long, then
        // ticks and minimumTier as ints; recipe.write must emit this order.
        int inputSize = buffer.readInt();
        List<Ingredient> input = new ArrayList<>();
        for(int i = 0; i < inputSize; i++) {
            input.add(Ingredient.m_43940_(buffer));
        }

        ItemStack output = buffer.m_130267_();
        long syphon = buffer.readLong();
        int ticks = buffer.readInt();
        int minimumTier = buffer.readInt();

        return new RecipeLongAlchemyTable(recipeId, input, output, syphon, ticks, minimumTier);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, RecipeLongAlchemyTable recipe) {
        recipe.write(buffer);
    }
}

/*
 * Holds one Alchemy Table recipe in final fields set once by the constructor: an id, a list of
 * input ingredients, an output stack, a long syphon, a tick count and a minimum tier. write puts
 * these onto a FriendlyByteBuf, and the three overrides return the id plus the serializer and
 * recipe type, each fetched from Morebloodaltar with get() on every call.
 */
package org.x.morebloodaltar.recipe;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

import org.x.morebloodaltar.Morebloodaltar;

/**
 * 长整型炼金台配方: an Alchemy Table recipe whose syphon may pass the int range.
 */
public class RecipeLongAlchemyTable implements Recipe<Container> {
    private final ResourceLocation id;
    private final List<Ingredient> input;
    private final ItemStack output;
    private final long syphon;
    private final int ticks;
    private final int minimumTier;

    public RecipeLongAlchemyTable(ResourceLocation id, List<Ingredient> input, ItemStack output, long syphon, int ticks,
            int minimumTier) {
        this.id = id;
        this.input = input;
        this.output = output;
        this.syphon = syphon;
        this.ticks = ticks;
        this.minimumTier = minimumTier;
    }

    /**
     * Writes the input count, the inputs, output, syphon, ticks and tier, the order that the serializer reads.
     */
    public void write(FriendlyByteBuf buffer) {
        // The count must come first, because it tells the reading side how many ingredient entries
        // follow, for example 2 for the sync test's two-orb recipe.
        buffer.writeInt(input.size());
        input.forEach(ingredient -> ingredient.m_43923_(buffer));
        buffer.m_130055_(output);
        // writeLong keeps all eight bytes, so a syphon of 3,000,000,000 comes through whole; cast
        // to an int it would wrap to a negative number.
        buffer.writeLong(syphon);
        buffer.writeInt(ticks);
        buffer.writeInt(minimumTier);
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Morebloodaltar.LONG_ALCHEMY_TABLE_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Morebloodaltar.LONG_ALCHEMY_TABLE_RECIPE_TYPE.get();
    }
}

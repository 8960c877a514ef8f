/*
 * Holds one Blood Altar recipe in final fields set once by the constructor: an id, one input
 * ingredient, an output stack, a minimum tier, a long syphon, and consume and drain rates. Getters
 * hand out each field, and write puts them on a FriendlyByteBuf in a fixed order. The overrides
 * return the id plus the serializer and recipe type, each fetched from Morebloodaltar on every
 * call.
 */
package org.x.morebloodaltar.recipe;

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
 * 长整型血祭台配方: a Blood Altar recipe whose syphon may pass the int range.
 */
public class RecipeLongBloodAltar implements Recipe<Container> {
    private final ResourceLocation id;
    private final Ingredient input;
    private final ItemStack output;
    private final int minimumTier;
    private final long syphon;
    /**
     * The test pack's recipe sets this to 1,500,000,000 a tick against a 5,000,000,000 syphon, so
     * one orb takes four ticks, since three ticks give only 4,500,000,000.
     */
    private final int consumeRate;
    private final int drainRate;

    public RecipeLongBloodAltar(ResourceLocation id, Ingredient input, ItemStack output, int minimumTier, long syphon,
            int consumeRate, int drainRate) {
        this.id = id;
        this.input = input;
        this.output = output;
        this.minimumTier = minimumTier;
        this.syphon = syphon;
        this.consumeRate = consumeRate;
        this.drainRate = drainRate;
    }

    public Ingredient getInput() {
        return input;
    }

    public ItemStack getOutput() {
        return output;
    }

    public int getMinimumTier() {
        return minimumTier;
    }

    public long getSyphonLong() {
        return syphon;
    }

    public int getConsumeRate() {
        return consumeRate;
    }

    public int getDrainRate() {
        return drainRate;
    }

    /**
     * Writes input, output, tier, syphon, consume rate and drain rate, the order that the serializer reads.
     */
    public void write(FriendlyByteBuf buffer) {
        input.m_43923_(buffer);
        buffer.m_130055_(output);
        buffer.writeInt(minimumTier);
        // Unlike the int fields around it, syphon is written as eight bytes, so values past
        // Integer.MAX_VALUE, such as 5,000,000,000, arrive intact.
        buffer.writeLong(syphon);
        buffer.writeInt(consumeRate);
        buffer.writeInt(drainRate);
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Morebloodaltar.LONG_BLOOD_ALTAR_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Morebloodaltar.LONG_BLOOD_ALTAR_RECIPE_TYPE.get();
    }
}

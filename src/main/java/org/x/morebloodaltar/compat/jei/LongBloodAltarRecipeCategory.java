/*
 * JEI category that lays out a long blood altar recipe on Blood Magic's altar background. It shows
 * one input slot and one output slot, with the required tier and LP text centred near the top and
 * a half-size info label. Hovering a fixed box shows the consumption and drain rates. The LP value
 * comes from getSyphonLong and is shortened by formatLong, so requirements beyond int range still
 * display.
 */
package org.x.morebloodaltar.compat.jei;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.x.morebloodaltar.Morebloodaltar;
import org.x.morebloodaltar.recipe.RecipeLongBloodAltar;

import wayoftime.bloodmagic.common.block.BloodMagicBlocks;
import wayoftime.bloodmagic.util.helper.NumeralHelper;

public class LongBloodAltarRecipeCategory implements IRecipeCategory<RecipeLongBloodAltar> {

    /**
     * The uid bloodmagicgreaterorbs:long_blood_altar reuses the vanilla recipe type's path; the
     * plugin uses this constant both for recipes and for the catalyst.
     */
    public static final RecipeType<RecipeLongBloodAltar> RECIPE_TYPE =
            RecipeType.create(Morebloodaltar.MODID, "long_blood_altar", RecipeLongBloodAltar.class);

    @Nonnull
    private final IDrawable background;
    private final IDrawable icon;

    public LongBloodAltarRecipeCategory(IGuiHelper guiHelper) {
        icon = guiHelper.createDrawableItemStack(new ItemStack(BloodMagicBlocks.BLOOD_ALTAR.get()));
        // Crops a 155×65 region starting at (3, 4) from the altar texture; the slot, text and
        // hover coordinates below are relative to this cropped area.
        background = guiHelper.createDrawable(new ResourceLocation("bloodmagic", "gui/jei/altar.png"),
                3, 4, 155, 65);
    }

    @Override
    public List<Component> getTooltipStrings(RecipeLongBloodAltar recipe,
                                              IRecipeSlotsView recipeSlotsView,
                                              double mouseX,
                                              double mouseY) {
        List<Component> tooltip = Lists.newArrayList();
        // The hover box has inclusive bounds x 85–104 and y 30–44; outside it the list stays empty
        // and no tooltip appears.
        if (mouseX >= 85 && mouseX <= 104
                && mouseY >= 30 && mouseY <= 44) {
            tooltip.add(
                Component.m_237110_("jei.bloodmagic.recipe.consumptionrate", recipe.getConsumeRate()));
            tooltip.add(Component.m_237110_("jei.bloodmagic.recipe.drainrate", recipe.getDrainRate()));
        }
        return tooltip;
    }

    @Nonnull
    @Override
    public Component getTitle() {
        return Component.m_237115_("jei.bloodmagic.recipe.altar");
    }

    @Nonnull
    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    @Nullable
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, RecipeLongBloodAltar recipe, IFocusGroup focuses) {
        // Output sits at (126, 31) and input at (32, 1); addIngredients lets the input slot show
        // every stack the recipe's input ingredient accepts.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 126, 31).addItemStack(recipe.getOutput());
        builder.addSlot(RecipeIngredientRole.INPUT, 32, 1).addIngredients(recipe.getInput());
    }

    @Override
    public RecipeType<RecipeLongBloodAltar> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public void draw(RecipeLongBloodAltar recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        Minecraft mc = Minecraft.m_91087_();
        // Both lines reuse Blood Magic's translation keys; the tier is shown as a Roman numeral.
        String tierText = Component.m_237110_("jei.bloodmagic.recipe.requiredtier", NumeralHelper.toRoman(recipe.getMinimumTier())).getString();
        String lpText = Component.m_237110_("jei.bloodmagic.recipe.requiredlp", formatLong(recipe.getSyphonLong())).getString();
        // Each line starts at 90 minus half of what m_92895_ returns for it, e.g. 60 gives x 60;
        // integer division drops the half for odd values.
        guiGraphics.m_280056_(mc.f_91062_, tierText, 90 - mc.f_91062_.m_92895_(tierText) / 2, 0, Color.gray.getRGB(), false);
        guiGraphics.m_280056_(mc.f_91062_, lpText, 90 - mc.f_91062_.m_92895_(lpText) / 2, 10, Color.gray.getRGB(), false);

        PoseStack pose = guiGraphics.m_280168_();
        pose.m_85836_();
        // The info label is moved to (87, 41) and drawn at half size in x and y. The calls on
        // either side of these keep that change to the label alone.
        pose.m_252880_(87.0F, 41.0F, 0.0F);
        pose.m_85841_(0.5f, 0.5f, 1f);
        guiGraphics.m_280614_(mc.f_91062_, Component.m_237115_("jei.bloodmagic.recipe.info"),
                0, 0, 0x8B8B8B, false);
        pose.m_85849_();
    }

    private String formatLong(long number) {
        if (number >= 1_000_000_000_000_000_000L) {
            return String.format("%.2f", number / 1_000_000_000_000_000_000.0) + "E";
        } else if (number >= 1_000_000_000_000_000L) {
            return String.format("%.2f", number / 1_000_000_000_000_000.0) + "P";
        } else if (number >= 1_000_000_000_000L) {
            return String.format("%.2f", number / 1_000_000_000_000.0) + "T";
        } else if (number >= 1_000_000_000L) {
            return String.format("%.2f", number / 1_000_000_000.0) + "G";
        } else if (number >= 1_000_000L) {
            return String.format("%.2f", number / 1_000_000.0) + "M";
        } else if (number >= 1_000L) {
            return String.format("%.2f", number / 1_000.0) + "k";
        } else {
            return String.valueOf(number);
        }
    }
}

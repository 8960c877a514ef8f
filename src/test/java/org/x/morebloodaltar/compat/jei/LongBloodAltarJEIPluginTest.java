/*
 * Reads the altar category and its one recipe from what Host.jei recorded, then lays them out,
 * draws them and asks for tooltips through the Jei helpers. Slots, drawn text and tooltip lines
 * are compared with fixed values.
 */
package org.x.morebloodaltar.compat.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.List;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.Jei;

import net.minecraft.client.gui.GuiGraphics.Drawn;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;

import org.junit.jupiter.api.Test;
import org.x.morebloodaltar.BootedTest;
import org.x.morebloodaltar.recipe.RecipeLongBloodAltar;
import org.x.morebloodaltar.registry.MoreBloodAltarItems;

import standin.Host;
import wayoftime.bloodmagic.common.block.BloodMagicBlocks;

/** The test pack's recipe: a Mega Orb into an Infinite Orb, tier 3, 5,000,000,000 LP. */
class LongBloodAltarJEIPluginTest extends BootedTest {
    /**
     * The unchecked cast is needed because Jei keeps categories as IRecipeCategory<?> keyed by
     * recipe type.
     */
    @SuppressWarnings("unchecked")
    private final IRecipeCategory<RecipeLongBloodAltar> category =
            (IRecipeCategory<RecipeLongBloodAltar>) Host.jei.categories.get(LongBloodAltarRecipeCategory.RECIPE_TYPE);
    /**
     * Jei stores recipes as Object, so the cast restores the recipe class.
     */
    private final RecipeLongBloodAltar recipe =
            (RecipeLongBloodAltar) Host.jei.recipes.get(LongBloodAltarRecipeCategory.RECIPE_TYPE).get(0);

    @Test
    void recipeSitsUnderTheCategoryWithTheAltarAsCatalystAndItsSlots() {
        assertEquals(5_000_000_000L, recipe.getSyphonLong());
        assertTrue(Host.jei.catalysts.get(LongBloodAltarRecipeCategory.RECIPE_TYPE).get(0)
                .m_150930_(BloodMagicBlocks.BLOOD_ALTAR.get().m_5456_()));
        // Slots come back in the order the category adds them, so index 0 is the output slot at
        // (126, 31) and index 1 is the input at (32, 1).
        List<Jei.Slot> slots = Jei.layout(category, recipe);
        Jei.Slot output = slots.get(0);
        Jei.Slot input = slots.get(1);
        assertEquals(List.of(RecipeIngredientRole.INPUT, 32, 1), List.of(input.role(), input.x(), input.y()));
        assertEquals(List.of(RecipeIngredientRole.OUTPUT, 126, 31), List.of(output.role(), output.x(), output.y()));
        assertTrue(input.contents().get(0).m_150930_((Item) MoreBloodAltarItems.MEGA_BLOOD_ORB.get()));
        assertTrue(output.contents().get(0).m_150930_((Item) MoreBloodAltarItems.INFINITE_BLOOD_ORB.get()));
    }

    @Test
    void drawCentresTierAndLpAndShrinksTheInfo() {
        int gray = Color.gray.getRGB();
        // Tier 3 shows as III, and 5,000,000,000 LP shows as 5.00G. Info carries 0.5 where the
        // other lines carry 1, in 0x8B8B8B rather than gray.
        assertEquals(List.of(new Drawn("Tier: III", 63, 0, 1, gray), new Drawn("LP: 5.00G", 63, 10, 1, gray),
                new Drawn("Info", 87, 41, 0.5f, 0x8B8B8B)), Jei.draw(category, recipe).drawn);
    }

    @Test
    void tooltipNamesTheRatesOnlyOverTheInfo() {
        // The two lines match the recipe's consume and drain rates, 1,500,000,000 and 100. They
        // appear for (90, 35), near where Info is drawn, but not for (10, 10).
        assertEquals(List.of("Consumption: 1500000000 LP/t", "Drain: 100 LP/t"),
                category.getTooltipStrings(recipe, null, 90, 35).stream().map(Component::getString).toList());
        assertEquals(List.of(), category.getTooltipStrings(recipe, null, 10, 10));
    }
}

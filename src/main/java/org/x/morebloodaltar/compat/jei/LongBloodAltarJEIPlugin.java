/*
 * Plugs the long blood altar recipes into JEI. registerCategories creates the category,
 * registerRecipes fills it with every recipe of LONG_BLOOD_ALTAR_RECIPE_TYPE held by the client
 * level's recipe manager, and registerRecipeCatalysts marks the Blood Magic altar block as the
 * catalyst. All three steps meet through LongBloodAltarRecipeCategory.RECIPE_TYPE, so the recipes
 * and the catalyst land in the category created here.
 */
package org.x.morebloodaltar.compat.jei;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;

import org.x.morebloodaltar.Morebloodaltar;
import org.x.morebloodaltar.recipe.RecipeLongBloodAltar;

import wayoftime.bloodmagic.common.block.BloodMagicBlocks;

@JeiPlugin
public class LongBloodAltarJEIPlugin implements IModPlugin {

    /**
     * JEI tells plugins apart by this uid, so it must stay stable.
     */
    private static final ResourceLocation ID = new ResourceLocation(Morebloodaltar.MODID, "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return ID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();
        registration.addRecipeCategories(new LongBloodAltarRecipeCategory(guiHelper));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // requireNonNull throws if JEI asks for recipes while no client level is loaded, because
        // the recipe list comes only from that level.
        ClientLevel world = Objects.requireNonNull(Minecraft.m_91087_().f_91073_);
        RecipeManager recipeManager = world.m_7465_();
        List<RecipeLongBloodAltar> recipes = new ArrayList<>();
        
        // Each recipe that m_44013_ returns for the registered type is copied into the list; get()
        // on the RegistryObject needs the mod's recipe types to be registered already.
        recipeManager.m_44013_(Morebloodaltar.LONG_BLOOD_ALTAR_RECIPE_TYPE.get())
                .forEach(recipes::add);
        
        registration.addRecipes(LongBloodAltarRecipeCategory.RECIPE_TYPE, recipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(new ItemStack(BloodMagicBlocks.BLOOD_ALTAR.get()),
                LongBloodAltarRecipeCategory.RECIPE_TYPE);
    }
}

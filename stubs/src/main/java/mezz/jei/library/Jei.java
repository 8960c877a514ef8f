// Stand-in for JEI's runtime: runs the plugins and keeps categories, recipes and catalysts by recipe type.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

public class Jei implements IJeiHelpers, IGuiHelper, IRecipeCategoryRegistration, IRecipeRegistration,
        IRecipeCatalystRegistration {
    public record Drawable(ResourceLocation texture, int u, int v, int width, int height, ItemStack stack)
            implements IDrawable {
    }

    public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> contents) implements IRecipeSlotBuilder {
        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            contents.add(stack);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            contents.addAll(Arrays.asList(ingredient.m_43908_()));
            return this;
        }
    }

    public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new HashMap<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new HashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new HashMap<>();

    /** Creates each plugin and lets it register its categories, then recipes, then catalysts. */
    public Jei(List<Class<?>> pluginClasses) throws ReflectiveOperationException {
        // Unlike JEI, which runs each registration step across all plugins before starting the
        // next step, this runs all three steps for one plugin before creating the next. So one
        // plugin's recipes and catalysts are registered before a later plugin's categories exist.
        for (Class<?> pluginClass : pluginClasses) {
            IModPlugin plugin = (IModPlugin) pluginClass.getConstructor().newInstance();
            plugin.registerCategories(this);
            plugin.registerRecipes(this);
            plugin.registerRecipeCatalysts(this);
        }
    }

    /** The slots that a category lays out for a recipe. */
    public static <T> List<Slot> layout(IRecipeCategory<T> category, T recipe) {
        List<Slot> slots = new ArrayList<>();
        IRecipeLayoutBuilder builder = (role, x, y) -> {
            slots.add(new Slot(role, x, y, new ArrayList<>()));
            return slots.get(slots.size() - 1);
        };
        category.setRecipe(builder, recipe, null);
        return slots;
    }

    /** What a category draws for a recipe. */
    public static <T> GuiGraphics draw(IRecipeCategory<T> category, T recipe) {
        GuiGraphics graphics = new GuiGraphics();
        category.draw(recipe, null, graphics, 0, 0);
        return graphics;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        return new Drawable(texture, u, v, width, height, null);
    }

    @Override
    public IDrawable createDrawableItemStack(ItemStack stack) {
        return new Drawable(null, 0, 0, 16, 16, stack);
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... categories) {
        for (IRecipeCategory<?> category : categories) {
            this.categories.put(category.getRecipeType(), category);
        }
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
        this.recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(recipes);
    }

    @Override
    public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> recipeType : recipeTypes) {
            catalysts.computeIfAbsent(recipeType, type -> new ArrayList<>()).add(catalyst);
        }
    }
}

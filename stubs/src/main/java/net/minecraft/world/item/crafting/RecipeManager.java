// Stand-in for Minecraft's RecipeManager: a level's recipes, grouped by type.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.Container;

public class RecipeManager {
    private final Map<RecipeType<?>, List<Recipe<?>>> byType = new LinkedHashMap<>();

    /**
     * Minecraft fills recipes from data packs, not by this method.
     */
    public void add(Recipe<?> recipe) {
        byType.computeIfAbsent(recipe.m_6671_(), type -> new ArrayList<>()).add(recipe);
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return (List<T>) List.copyOf(byType.getOrDefault(type, List.of()));
    }

    public List<Recipe<?>> getRecipes() {
        return byType.values().stream().flatMap(List::stream).toList();
    }
}

/*
 * After the shared boot, checks that the item registry holds exactly two keys and that each recipe
 * registry holds the same two names. It also checks that MixinAgent recorded exactly these seven
 * mixin classes as applied.
 */
package org.x.morebloodaltar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.MixinAgent;

class MorebloodaltarTest extends BootedTest {
    /**
     * Drops the bloodmagicgreaterorbs: prefix from each key's string; a key in any other namespace
     * keeps its prefix, so the set comparison fails.
     */
    private static Set<String> names(Set<?> ids) {
        return ids.stream().map(id -> id.toString().replace("bloodmagicgreaterorbs:", "")).collect(Collectors.toSet());
    }

    @Test
    void bootRegistersItemsAndRecipeTypesAndAppliesEveryMixin() {
        assertEquals(Set.of("infinitebloodorb", "megabloodorb"), names(ForgeRegistries.ITEMS.getKeys()));
        for (ForgeRegistry<?> registry : new ForgeRegistry<?>[] {ForgeRegistries.RECIPE_TYPES, ForgeRegistries.RECIPE_SERIALIZERS}) {
            assertEquals(Set.of("long_blood_altar", "long_alchemy_table"), names(registry.getKeys()));
        }
        // APPLIED's values are sets, and they are flattened, so it does not matter under which key
        // each mixin was recorded.
        assertEquals(Set.of("MixinBloodAltar", "MixinBloodAltarLongRecipe", "MixinBloodOrb", "MixinNetworkHelper",
                "MixinSoulNetwork", "MixinSoulNetworkEvent", "MixinTileAltar"), MixinAgent.APPLIED.values().stream()
                .flatMap(Set::stream).map(name -> name.replace("org.x.morebloodaltar.mixin.", "")).collect(Collectors.toSet()));
    }
}

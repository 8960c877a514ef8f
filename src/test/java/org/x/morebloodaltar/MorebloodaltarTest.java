package org.x.morebloodaltar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Set;
import java.util.TreeSet;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.MixinAgent;

class MorebloodaltarTest extends BootedTest {
    @Test
    void bootRegistersItemsAndRecipeTypesAndAppliesEveryMixin() {
        for (String item : new String[] {"infinitebloodorb", "megabloodorb"}) {
            assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(Morebloodaltar.MODID, item)), item);
        }
        for (String type : new String[] {"long_blood_altar", "long_alchemy_table"}) {
            assertNotNull(ForgeRegistries.RECIPE_TYPES.getValue(new ResourceLocation(Morebloodaltar.MODID, type)), type);
            assertNotNull(ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(Morebloodaltar.MODID, type)), type);
        }
        Set<String> applied = new TreeSet<>();
        MixinAgent.APPLIED.values().forEach(applied::addAll);
        assertEquals(Set.of("MixinBloodAltar", "MixinBloodAltarLongRecipe", "MixinBloodOrb", "MixinNetworkHelper",
                "MixinSoulNetwork", "MixinSoulNetworkEvent", "MixinTileAltar"),
                Set.copyOf(applied.stream().map(name -> name.substring(name.lastIndexOf('.') + 1)).toList()));
    }
}

/*
 * Checks that both long recipe types loaded from the test pack's JSON reach the client's recipe
 * manager with every field intact, and that the server holds exactly two recipe ids. The alchemy
 * recipe is compared byte for byte through its own write against one built by hand.
 */
package org.x.morebloodaltar.recipe;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;

import org.junit.jupiter.api.Test;
import org.x.morebloodaltar.BootedTest;
import org.x.morebloodaltar.Morebloodaltar;
import org.x.morebloodaltar.registry.MoreBloodAltarItems;

import standin.Host;

class LongRecipeSyncTest extends BootedTest {
    /**
     * Runs a write method into a fresh unpooled buffer and returns the bytes written, so two
     * recipes can be compared by their serialized form.
     */
    private static byte[] written(Consumer<FriendlyByteBuf> write) {
        ByteBuf buffer = Unpooled.buffer();
        write.accept(new FriendlyByteBuf(buffer));
        return ByteBufUtil.getBytes(buffer);
    }

    private static Ingredient ingredient(String item) {
        // Passes m_43917_ a one-key JSON object naming the item in the bloodmagicgreaterorbs
        // namespace, the same shape a recipe file uses.
        return Ingredient.m_43917_(JsonParser.parseString("{\"item\": \"bloodmagicgreaterorbs:" + item + "\"}"));
    }

    @Test
    void recipesFromJsonArriveOnTheClientWhole() {
        RecipeManager client = Minecraft.m_91087_().f_91073_.m_7465_();
        RecipeLongBloodAltar altar = client.m_44013_(Morebloodaltar.LONG_BLOOD_ALTAR_RECIPE_TYPE.get()).get(0);
        assertEquals(List.of("test:altar", 3, 5_000_000_000L, 1_500_000_000, 100), List.of(altar.m_6423_().toString(),
                altar.getMinimumTier(), altar.getSyphonLong(), altar.getConsumeRate(), altar.getDrainRate()));
        assertTrue(altar.getInput().test(new ItemStack(MoreBloodAltarItems.MEGA_BLOOD_ORB.get())));
        assertTrue(altar.getOutput().m_150930_((Item) MoreBloodAltarItems.INFINITE_BLOOD_ORB.get()));
        // The output stack's tag keeps 5,000,000,000 under filled as a long, past the int range.
        assertEquals(5_000_000_000L, altar.getOutput().getTag().m_128454_("filled"));

        RecipeLongAlchemyTable alchemy = client.m_44013_(Morebloodaltar.LONG_ALCHEMY_TABLE_RECIPE_TYPE.get()).get(0);
        RecipeLongAlchemyTable expected = new RecipeLongAlchemyTable(new ResourceLocation("test", "alchemy"),
                List.of(ingredient("megabloodorb"), ingredient("infinitebloodorb")),
                new ItemStack(MoreBloodAltarItems.MEGA_BLOOD_ORB.get(), 2), 3_000_000_000L, 200, 4);
        assertEquals(expected.m_6423_(), alchemy.m_6423_());
        // RecipeLongAlchemyTable defines no equals, so the test compares the bytes each write
        // produces. These cover the ingredients, the output, syphon 3,000,000,000, 200 ticks and
        // tier 4.
        assertArrayEquals(written(expected::write), written(alchemy::write));
    }

    @Test
    void recipeWithoutSyphonIsLeftOutWhileTheRestLoad() {
        // Sorting makes the check independent of the order getRecipes returns; any extra or
        // missing recipe on the server fails it.
        assertEquals(List.of("test:alchemy", "test:altar"), Host.server.level.m_7465_().getRecipes().stream()
                .map(recipe -> recipe.m_6423_().toString()).sorted().toList());
    }
}

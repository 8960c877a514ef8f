/*
 * Mod entry point that declares deferred registers for recipe serializers and recipe types in the
 * bloodmagicgreaterorbs namespace and puts the long_alchemy_table and long_blood_altar
 * serializer/type pairs into them. The constructor attaches the item register and both recipe
 * registers to the mod event bus. The RegistryObject fields only resolve after those registry
 * events have run, so other classes must not call get() on them earlier. It also hooks
 * commonSetup, subscribes the instance on the Forge bus and starts Curios compatibility.
 */
package org.x.morebloodaltar;

import com.mojang.logging.LogUtils;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;
import org.x.morebloodaltar.curios.CuriosCompat;
import org.x.morebloodaltar.recipe.RecipeLongAlchemyTable;
import org.x.morebloodaltar.recipe.RecipeLongAlchemyTableSerializer;
import org.x.morebloodaltar.recipe.RecipeLongBloodAltar;
import org.x.morebloodaltar.recipe.RecipeLongBloodAltarSerializer;
import org.x.morebloodaltar.registry.MoreBloodAltarItems;

@Mod(Morebloodaltar.MODID)
public class Morebloodaltar {
    /**
     * Other classes repeat this string literally in their subscriber annotations and resource
     * locations, so a change here must be made there too.
     */
    public static final String MODID = "bloodmagicgreaterorbs";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Both registers stay inert until the constructor attaches them to the mod event bus.
     */
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, MODID);
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, MODID);

    // 注册长整型炼金台配方
    public static final RegistryObject<RecipeSerializer<RecipeLongAlchemyTable>> LONG_ALCHEMY_TABLE_SERIALIZER =
            RECIPE_SERIALIZERS.register("long_alchemy_table", RecipeLongAlchemyTableSerializer::new);

    /**
     * The anonymous RecipeType overrides only toString, so printing the type shows the registry
     * path instead of an object hash.
     */
    public static final RegistryObject<RecipeType<RecipeLongAlchemyTable>> LONG_ALCHEMY_TABLE_RECIPE_TYPE =
            RECIPE_TYPES.register("long_alchemy_table", () -> new RecipeType<>() {
                @Override
                public String toString() {
                    return "long_alchemy_table";
                }
            });

    // 注册长整型血祭台配方
    public static final RegistryObject<RecipeSerializer<RecipeLongBloodAltar>> LONG_BLOOD_ALTAR_SERIALIZER =
            RECIPE_SERIALIZERS.register("long_blood_altar", RecipeLongBloodAltarSerializer::new);

    /**
     * The same name, long_blood_altar, is used for this type and for its serializer.
     */
    public static final RegistryObject<RecipeType<RecipeLongBloodAltar>> LONG_BLOOD_ALTAR_RECIPE_TYPE =
            RECIPE_TYPES.register("long_blood_altar", () -> new RecipeType<>() {
                @Override
                public String toString() {
                    return "long_blood_altar";
                }
            });

    public Morebloodaltar() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each register must be attached here, during mod construction, or its entries are never
        // registered.
        MoreBloodAltarItems.ITEMS.register(modEventBus);
        RECIPE_SERIALIZERS.register(modEventBus);
        RECIPE_TYPES.register(modEventBus);

        // commonSetup listens to a mod-bus lifecycle event, so it is added to the mod bus, while
        // register(this) subscribes this instance's non-static @SubscribeEvent methods on the game
        // bus.
        modEventBus.addListener(this::commonSetup);
        MinecraftForge.EVENT_BUS.register(this);

        // 初始化 Curios 兼容
        CuriosCompat.init();
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("MoreBloodAltar loaded - BloodMagic LP limit extended to long!");
    }
}

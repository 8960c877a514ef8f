/*
 * Registers two blood orb items under the bloodmagicgreaterorbs namespace through a deferred
 * register, which creates them only once ITEMS is attached to the mod event bus.
 */
package org.x.morebloodaltar.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.x.morebloodaltar.item.ItemLongBloodOrb;
import org.x.morebloodaltar.item.LongBloodOrb;

public class MoreBloodAltarItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bloodmagicgreaterorbs");
    /**
     * Each ResourceLocation path repeats the registry name, so renaming one without the other
     * leaves an orb whose id differs from its item's.
     */
    public static final RegistryObject<Item> INFINITE_BLOOD_ORB = ITEMS.register("infinitebloodorb",
            () -> new ItemLongBloodOrb(() -> new LongBloodOrb(new ResourceLocation("bloodmagicgreaterorbs", "infinitebloodorb"),
                    6,
                    Long.MAX_VALUE,
                    1000)
            )
    );

    /**
     * This long literal is one trillion, far below the Long.MAX_VALUE of 9223372036854775807 given
     * to the infinite orb.
     */
    public static final RegistryObject<Item> MEGA_BLOOD_ORB = ITEMS.register("megabloodorb",
            () -> new ItemLongBloodOrb(() -> new LongBloodOrb(new ResourceLocation("bloodmagicgreaterorbs", "megabloodorb"),
                    6,
                    1_000_000_000_000L,
                    500)
            )
    );

}

// Stand-in for a Forge registry: values by id, and ids by value.
package net.minecraftforge.registries;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final BiMap<ResourceLocation, V> entries = HashBiMap.create();

    public void register(ResourceLocation id, V value) {
        entries.put(id, value);
    }

    @Nullable
    public V getValue(ResourceLocation id) {
        // Unknown ids give null; Forge's defaulted registries, like items, give their default.
        return entries.get(id);
    }

    @Nullable
    public ResourceLocation getKey(V value) {
        return entries.inverse().get(value);
    }

    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }
}

/*
 * An immutable orb definition holding name, tier, long capacity and fill rate, plus an int view of
 * capacity for code that takes an int.
 */
package org.x.morebloodaltar.item;

import net.minecraft.resources.ResourceLocation;

/**
 * A blood orb that supports long integer capacity values.
 */
public class LongBloodOrb {

    private final ResourceLocation name;
    private final int tier;
    private final long capacity;
    private final int fillRate;

    public LongBloodOrb(ResourceLocation name, int tier, long capacity, int fillRate) {
        this.name = name;
        this.tier = tier;
        this.capacity = capacity;
        this.fillRate = fillRate;
    }

    public ResourceLocation getName() {
        return name;
    }

    public int getTier() {
        return tier;
    }

    /**
     * Values above Integer.MAX_VALUE clamp to it, so 3,000,000,000 returns 2,147,483,647, while
     * getCapacityLong keeps the full value.
     */
    public int getCapacity() {
        // For compatibility with BloodOrb, clamp to int
        return (int) Math.min(capacity, Integer.MAX_VALUE);
    }

    public long getCapacityLong() {
        return capacity;
    }

    public int getFillRate() {
        return fillRate;
    }
}

// Stand-in for Blood Magic's BloodOrb: an orb's tier and int capacity.
package wayoftime.bloodmagic.common.item;

import net.minecraft.resources.ResourceLocation;

public class BloodOrb {
    private final int tier;
    private int capacity;

    public BloodOrb(ResourceLocation name, int tier, int capacity, int fillRate) {
        this.tier = tier;
        this.capacity = capacity;
    }

    public int getTier() {
        return tier;
    }

    public int getCapacity() {
        return capacity;
    }
}

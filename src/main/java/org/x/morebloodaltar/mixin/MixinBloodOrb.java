package org.x.morebloodaltar.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import wayoftime.bloodmagic.common.item.BloodOrb;

/**
 * Mixin for BloodOrb to expose capacity as long.
 */
@Mixin(BloodOrb.class)
public class MixinBloodOrb {
    
    @Shadow private int capacity;
    
    /**
     * Get capacity as long.
     */
    public long getCapacityLong() {
        // Widening only; the value is never above Integer.MAX_VALUE.
        return capacity;
    }
    
    /**
     * Set capacity from long (auto-caps at Integer.MAX_VALUE).
     */
    public void setCapacityLong(long capacity) {
        // Clamps to int range. For example, 3,000,000,000 becomes 2,147,483,647.
        this.capacity = (int) Math.min(capacity, Integer.MAX_VALUE);
    }
}

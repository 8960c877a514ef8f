package org.x.morebloodaltar.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import wayoftime.bloodmagic.event.SoulNetworkEvent;

/**
 * Mixin for SoulNetworkEvent.Fill to expose maximum as long.
 */
@Mixin(SoulNetworkEvent.Fill.class)
public class MixinSoulNetworkEvent {
    
    @Shadow private int maximum;
    
    /**
     * Get maximum as long.
     */
    public long getMaximumLong() {
        // Widening only; the value is never above Integer.MAX_VALUE.
        return maximum;
    }
    
    /**
     * Set maximum from long (auto-caps at Integer.MAX_VALUE).
     */
    public void setMaximumLong(long maximum) {
        // Clamps to int range. For example, 5,000,000,000 becomes 2,147,483,647.
        this.maximum = (int) Math.min(maximum, Integer.MAX_VALUE);
    }
}

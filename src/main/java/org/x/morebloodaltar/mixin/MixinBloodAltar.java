package org.x.morebloodaltar.mixin;

import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.x.morebloodaltar.api.ILongBloodAltar;

import wayoftime.bloodmagic.altar.BloodAltar;

/**
 * Mixin for BloodAltar to expose capacity and blood amount as long.
 */
@Mixin(BloodAltar.class)
public class MixinBloodAltar implements ILongBloodAltar {
    
    @Shadow private int capacity;
    @Shadow private FluidStack fluid;
    @Shadow private int bufferCapacity;
    @Shadow private FluidStack fluidOutput;
    @Shadow private FluidStack fluidInput;
    @Shadow private int progress;
    @Shadow private int totalCharge;
    @Shadow private int maxCharge;
    @Shadow private int liquidRequired;
    @Shadow private int consumptionRate;
    @Shadow private int drainRate;
    
    /**
     * Get capacity as long.
     */
    public long getCapacityLong() {
        // Widening only: the int field can never return more than Integer.MAX_VALUE here.
        return capacity;
    }
    
    /**
     * Get current blood as long.
     */
    public long getCurrentBloodLong() {
        // Requires fluid to be non-null.
        return fluid.getAmount();
    }

    /**
     * Set capacity from long (auto-caps at Integer.MAX_VALUE).
     */
    public void setCapacityLong(long capacity) {
        // Values above int range clamp. For example, 3,000,000,000 is stored as 2,147,483,647.
        // Negative values pass through unchanged.
        this.capacity = (int) Math.min(capacity, Integer.MAX_VALUE);
    }

    /**
     * Set current blood from long (auto-caps at Integer.MAX_VALUE).
     */
    public void setCurrentBloodLong(long amount) {
        fluid.setAmount((int) Math.min(amount, Integer.MAX_VALUE));
    }
}

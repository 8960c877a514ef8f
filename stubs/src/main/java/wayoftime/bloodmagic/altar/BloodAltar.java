// Stand-in for Blood Magic's BloodAltar: its state, ticked by its TileAltar; the crafting steps stay plain.
package wayoftime.bloodmagic.altar;

import net.minecraftforge.fluids.FluidStack;

import wayoftime.bloodmagic.common.tile.TileAltar;
import wayoftime.bloodmagic.recipe.RecipeBloodAltar;

public class BloodAltar {
    private int capacity;
    private FluidStack fluid = new FluidStack(0);
    private int bufferCapacity;
    private FluidStack fluidOutput;
    private FluidStack fluidInput;
    private int progress;
    private int totalCharge;
    private int maxCharge;
    private int liquidRequired;
    private int consumptionRate;
    private int drainRate;
    private boolean isActive;
    private boolean canBeFilled;
    private RecipeBloodAltar recipe;
    private TileAltar tileAltar;

    public BloodAltar(TileAltar tileAltar) {
        this.tileAltar = tileAltar;
    }

    /** One tick: a cycle starts when an item waits and none is active, then the altar updates. */
    public void update() {
        if (!isActive && !tileAltar.m_8020_(0).m_41619_()) startCycle();
        updateAltar();
    }

    public void startCycle() {
    }

    private void updateAltar() {
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public boolean isActive() {
        return isActive;
    }

    private float getConsumptionMultiplier() {
        return 0;
    }
}

// Stand-in for Forge's FluidStack: an amount in millibuckets.
package net.minecraftforge.fluids;

public class FluidStack {
    private int amount;

    public FluidStack(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}

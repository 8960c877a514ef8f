// Stand-in for Blood Magic's SoulTicket: an amount of LP to add or take.
package wayoftime.bloodmagic.core.data;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SoulTicket {
    private final int amount;

    public SoulTicket(int amount) {
        this.amount = amount;
    }

    /**
     * Keeps only the amount, whereas the real ticket also records its source.
     */
    public static SoulTicket item(ItemStack stack, Level level, Entity entity, int amount) {
        return new SoulTicket(amount);
    }

    public static SoulTicket block(Level level, BlockPos pos, int amount) {
        return new SoulTicket(amount);
    }

    public int getAmount() {
        return amount;
    }
}

// Stand-in for Blood Magic's TileAltar: the altar block entity, with one item slot and its BloodAltar.
package wayoftime.bloodmagic.common.tile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import wayoftime.bloodmagic.altar.BloodAltar;

public class TileAltar extends BlockEntity implements Container {
    private BloodAltar bloodAltar = new BloodAltar(this);
    private ItemStack stack = ItemStack.EMPTY;

    public TileAltar(Level level, BlockPos pos) {
        super(level, pos);
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return stack;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        this.stack = stack;
    }

    public BloodAltar getBloodAltar() {
        return bloodAltar;
    }

    @Override
    public void tick() {
        bloodAltar.update();
    }
}

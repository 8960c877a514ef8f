// Stand-in for Blood Magic's blocks: the Blood Altar.
package wayoftime.bloodmagic.common.block;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BloodMagicBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "bloodmagic");
    /**
     * A plain Block here, whereas Blood Magic registers its own altar block class.
     */
    public static final RegistryObject<Block> BLOOD_ALTAR = BLOCKS.register("altar", Block::new);
}

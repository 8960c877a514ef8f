// Stand-in for Blood Magic's mod class: registers its blocks on the mod bus.
package wayoftime.bloodmagic;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import wayoftime.bloodmagic.common.block.BloodMagicBlocks;

@Mod("bloodmagic")
public class BloodMagic {
    public BloodMagic() {
        BloodMagicBlocks.BLOCKS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}

// Stand-in for Blood Magic's PlayerHelper.
package wayoftime.bloodmagic.util.helper;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.FakePlayer;

public class PlayerHelper {
    public static boolean isFakePlayer(Player player) {
        return player instanceof FakePlayer;
    }
}

// Stand-in for Blood Magic's NetworkHelper and its world data: each owner's soul network, saved with the world.
package wayoftime.bloodmagic.util.helper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

import wayoftime.bloodmagic.core.data.Binding;
import wayoftime.bloodmagic.core.data.SoulNetwork;

public class NetworkHelper {
    private static final Map<UUID, SoulNetwork> NETWORKS = new HashMap<>();

    public static SoulNetwork getSoulNetwork(Binding binding) {
        return getSoulNetwork(binding.getOwnerId());
    }

    public static SoulNetwork getSoulNetwork(Player player) {
        return getSoulNetwork(player.m_36316_().getId());
    }

    public static SoulNetwork getSoulNetwork(UUID owner) {
        return NETWORKS.computeIfAbsent(owner, id -> new SoulNetwork());
    }

    /** The world data as the host saves it. */
    public static CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        NETWORKS.forEach((id, network) -> tag.put(id.toString(), network.serializeNBT()));
        return tag;
    }

    /** Loads the world data, in place of every network. */
    public static void load(CompoundTag tag) {
        NETWORKS.clear();
        tag.getAllKeys().forEach(id -> getSoulNetwork(UUID.fromString(id)).deserializeNBT(tag.getCompound(id)));
    }
}

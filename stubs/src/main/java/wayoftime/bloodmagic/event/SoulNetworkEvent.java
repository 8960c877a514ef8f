// Stand-in for Blood Magic's SoulNetworkEvent and its Fill event.
package wayoftime.bloodmagic.event;

import net.minecraftforge.eventbus.api.Event;

public class SoulNetworkEvent extends Event {
    public static class Fill extends SoulNetworkEvent {
        private int maximum;
    }
}
